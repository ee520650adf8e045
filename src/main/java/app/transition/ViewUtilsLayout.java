package app.transition;

import android.view.View;

public class ViewUtilsLayout extends ViewUtilsMatrix {
    public static boolean layoutSupported = true;

    @Override
    public void x(View view, int i11, int i12, int i13, int i14) {
        // After one NoSuchMethodError, later calls leave the view's bounds untouched.
        if (layoutSupported) {
            try {
                view.setLeftTopRightBottom(i11, i12, i13, i14);
            } catch (NoSuchMethodError unused) {
                layoutSupported = false;
            }
        }
    }
}
