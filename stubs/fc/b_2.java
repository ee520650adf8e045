// Stand-in for an obfuscated push-SDK internal (fc.b_2): one entry kind.
package fc;

public class b_2 extends a_2 {
    public b_2(c_2 a, com.onesignal.r1_2 b, cf.e_2 c) {
        super(a, b, c);
    }
}
