// Stand-in for an obfuscated Google ads internal (zze): a logger.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public class zze {
    public static void zza(String message) {
        Log.d("Ads", message);
    }
}
