// Stand-in for an obfuscated ad-SDK internal (j5.bw0): only the static DelegateHolder reads.
package j5;

public class bw0 {
    public static final Object a = new Object();
}
