// Stand-in for an obfuscated ad-SDK internal (ad.i_2): a type and its log helper.
package ad;

import android.util.Log;

public class i_2 {
    public static void c(int capacity, String prefix, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(prefix).append(value).toString());
    }
}
