// Stand-in for an obfuscated push-SDK internal (fc.a_2): an entry holding its repository, logger and clock.
package fc;

public class a_2 {
    public final c_2 a;
    public final com.onesignal.r1_2 b;
    public final cf.e_2 c;

    public a_2(c_2 a, com.onesignal.r1_2 b, cf.e_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
