// Stand-in for an obfuscated ad-SDK internal (m5.e_2): a Handler on a given Looper.
package m5;

import android.os.Handler;
import android.os.Looper;

public class e_2 extends Handler {
    public e_2(Looper looper) {
        super(looper);
    }
}
