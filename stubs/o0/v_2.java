// Stand-in for an obfuscated ViewCompat internal (o0.v_2): the per-view map and the clip-bounds access ViewUtils calls.
package o0;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

public class v_2 {
    public static WeakHashMap<View, y_2> a = new WeakHashMap<>();
    public static final v_2 f = new v_2();

    public Rect a(View view) {
        return view.getClipBounds();
    }

    public void c(View view, Rect rect) {
        view.setClipBounds(rect);
    }
}
