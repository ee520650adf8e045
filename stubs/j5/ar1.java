// Stand-in for an obfuscated ad-SDK internal (j5.ar1): only the static DelegateHolder reads.
package j5;

public class ar1 {
    public static int a;
}
