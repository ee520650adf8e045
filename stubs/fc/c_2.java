// Stand-in for an obfuscated push-SDK internal (fc.c_2): the repository holding its config.
package fc;

public class c_2 {
    public final af.e0_2 a;

    public c_2(af.e0_2 a) {
        this.a = a;
    }
}
