// Stand-in for an obfuscated ad-SDK internal (j5.m52): the audio renderer.
package j5;

import android.content.Context;
import android.os.Handler;

public class m52 extends q32 {
    public final u42 e;
    public final j52 f;

    public m52(Context a, k62 b, rv0 c, Handler d, u42 e, j52 f) {
        super(a, b, c, d);
        this.e = e;
        this.f = f;
    }
}
