// Stand-in for an obfuscated SDK internal (r5.x4_2): only the static DelegateHolder reads.
package r5;

public class x4_2 {
    public static final Object f = new Object();
}
