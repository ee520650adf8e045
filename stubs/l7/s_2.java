// Stand-in for an obfuscated SDK internal (l7.s_2): holds the provider it wraps.
package l7;

public class s_2 {
    public final v_2 a;

    s_2(v_2 a) {
        this.a = a;
    }
}
