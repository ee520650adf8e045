// Stand-in for an obfuscated ad-SDK internal (j5.ei0): a listener that is attached (b) and detached (a).
package j5;

public interface ei0 {
    void a();

    void b();
}
