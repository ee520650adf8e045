// Stand-in for an obfuscated ad-SDK internal (j5.s6_2): wraps the listener (int-tagged).
package j5;

public class s6_2 {
    public final d00 a;
    public final int b;

    public s6_2(d00 a, int b) {
        this.a = a;
        this.b = b;
    }
}
