// Stand-in for an obfuscated ad-SDK internal (j5.a51): holds its listener; used as a lock.
package j5;

public class a51 {
    public ei0 B;
}
