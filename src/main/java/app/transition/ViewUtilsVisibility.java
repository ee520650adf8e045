/*
 * Adds setTransitionVisibility: API 28 takes the superclass path, and other levels try the View
 * method with a flag fallback. Once the flag is cleared, calls leave the visibility untouched.
 */
package app.transition;

import android.os.Build;
import android.view.View;

public class ViewUtilsVisibility extends ViewUtilsLayout {
    public static boolean visibilitySupported = true;

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        // On API 28 exactly, the parent's setTransitionVisibility is used instead of the view's.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, visibility);
        } else if (visibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError unused) {
                visibilitySupported = false;
            }
        }
    }
}
