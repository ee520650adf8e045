// Stand-in for an obfuscated SDK internal (g7.p1_2): holds what it is given.
package g7;

public class p1_2 {
    public final w_2 a;
    public final l7.s_2 b;

    public p1_2(w_2 a, l7.s_2 b) {
        this.a = a;
        this.b = b;
    }
}
