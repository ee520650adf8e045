// Stand-in for an obfuscated image-library internal (w2.p_2): wraps a resource with its Resources.
package w2;

import android.content.res.Resources;

public class p_2 implements p2.u_2 {
    public final Resources a;
    public final p2.u_2 b;

    private p_2(Resources a, p2.u_2 b) {
        this.a = a;
        this.b = b;
    }

    public static p2.u_2 d(Resources resources, p2.u_2 resource) {
        return resource == null ? null : new p_2(resources, resource);
    }
}
