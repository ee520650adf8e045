// Stand-in for an obfuscated push-SDK internal (fc.d_2): one entry kind.
package fc;

public class d_2 extends a_2 {
    public d_2(c_2 a, com.onesignal.r1_2 b, cf.e_2 c) {
        super(a, b, c);
    }
}
