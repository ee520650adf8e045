// Stand-in for an obfuscated ad-SDK internal (i5.b_2): only the static DelegateHolder passes on.
package i5;

public class b_2 {
    public static final b_2 f = new b_2();
}
