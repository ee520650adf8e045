/*
 * Bottom layer: tries the transition-alpha View methods, and after the first NoSuchMethodError
 * clears a static flag so every later call on any view uses plain alpha. w and e do nothing here.
 */
package app.transition;

import android.view.View;

public class ViewUtilsBase extends cf.e_2 {
    /**
     * Shared by all instances and threads; once false it never becomes true again.
     */
    public static boolean transitionAlphaSupported = true;

    @Override
    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void setTransitionAlpha(View view, float f) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError unused) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(f);
    }

    @Override
    public void w(View view) {
    }

    @Override
    public void e(View view) {
    }
}
