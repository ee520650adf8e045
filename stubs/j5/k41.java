// Stand-in for an obfuscated ad-SDK internal (j5.k41): a builder (int-tagged) whose b holds a module.
package j5;

public class k41 {
    public final int a;
    public final ad.i_2 c;
    public Object b;

    public k41(int a, ad.i_2 c) {
        this.a = a;
        this.c = c;
    }
}
