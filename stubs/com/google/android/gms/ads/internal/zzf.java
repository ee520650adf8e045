// Stand-in for an obfuscated Google ads interface (zzf): implemented by DelegateHolder.
package com.google.android.gms.ads.internal;

import android.view.MotionEvent;
import android.view.View;

public interface zzf {
    void zza(View view);

    void d(MotionEvent event);
}
