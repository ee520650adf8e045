// Stand-in for an obfuscated ad-SDK internal (j5.fb2): the video renderer.
package j5;

import android.content.Context;
import android.os.Handler;

public class fb2 extends q32 {
    public final sb2 e;

    public fb2(Context a, k62 b, rv0 c, Handler d, sb2 e) {
        super(a, b, c, d);
        this.e = e;
    }
}
