/*
 * Adds setLeftTopRightBottom using the same flag fallback; once the method is found missing, calls
 * do nothing and the view's bounds are left unchanged.
 */
package app.transition;

import android.view.View;

public class ViewUtilsLayout extends ViewUtilsMatrix {
    public static boolean layoutSupported = true;

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (layoutSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                layoutSupported = false;
            }
        }
    }
}
