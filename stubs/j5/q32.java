// Stand-in for an obfuscated ad-SDK internal (j5.q32): a renderer holding what it shares with the others.
package j5;

import android.content.Context;
import android.os.Handler;

public abstract class q32 {
    public final Context a;
    public final k62 b;
    public final rv0 c;
    public final Handler d;

    protected q32(Context a, k62 b, rv0 c, Handler d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
