// Stand-in for an obfuscated ad-SDK internal (j5.s80): the ads logger.
package j5;

import android.util.Log;

public class s80 {
    public static void zzl(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void zzk(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void zzh(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zze(String message) {
        Log.e("Ads", message);
    }
}
