// Stand-in for an obfuscated SDK internal (l7.u_2): wraps a provider.
package l7;

public class u_2 {
    public static s_2 a(v_2 provider) {
        return new s_2(provider);
    }
}
