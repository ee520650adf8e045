package app.transition;

import android.os.Build;
import android.view.View;

public class ViewUtilsVisibility extends ViewUtilsLayout {
    public static boolean visibilitySupported = true;

    @Override
    public void A(View view, int i11) {
        // On API 28 exactly, the parent's A is used instead of setTransitionVisibility.
        if (Build.VERSION.SDK_INT == 28) {
            super.A(view, i11);
        } else if (visibilitySupported) {
            try {
                view.setTransitionVisibility(i11);
            } catch (NoSuchMethodError unused) {
                visibilitySupported = false;
            }
        }
    }
}
