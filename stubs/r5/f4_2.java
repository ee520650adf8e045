// Stand-in for an obfuscated SDK internal (r5.f4_2): whether device-protected storage exists.
package r5;

import android.os.Build;

public class f4_2 {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
