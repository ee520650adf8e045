// Stand-in for an obfuscated ad-SDK internal (ads.client.c2_2): composite client state that DelegateHolder drives under its lock.
package ads.client;

import android.os.Bundle;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class c2_2 {
    public interface a_2 { void C(int cause); }

    public final Lock G = new ReentrantLock();
    public Bundle C;
    public x4.b_2 D;
    public x4.b_2 E;
    public boolean F;
    public final a_2 d;
    public final w0_2 b;

    public c2_2(a_2 d, w0_2 b) {
        this.d = d;
        this.b = b;
    }

    public static void i(c2_2 s) {
        if (s.D == x4.b_2.e) {
            s.b.i(s.C);
        } else if (s.D != null) {
            s.b.c(s.D);
        }
    }
}
