/*
 * Static entry point for view operations used by transitions: the static block picks one
 * implementation by SDK level when the class loads (29 and up, 23 and up, 22, otherwise the matrix
 * layer). Every static method and TRANSLATION_ALPHA forward to that choice. Each newer class
 * extends the previous one and overrides more methods.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtils {
    /**
     * Both get and set go through impl, so the level-specific fallback to plain alpha also applies
     * when this property is animated.
     */
    public static final Property<View, Float> TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float f) {
            impl.setTransitionAlpha(view, f.floatValue());
        }
    };

    /**
     * Public, static and not final; it is assigned only in the static block below.
     */
    public static cf.e_2 impl;

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            impl = new ViewUtilsApi29();
        } else if (sdkInt >= 23) {
            impl = new ViewUtilsVisibility();
        } else if (sdkInt >= 22) {
            impl = new ViewUtilsLayout();
        } else {
            impl = new ViewUtilsMatrix();
        }

        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompat.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect rect) {
                ViewCompat.setClipBounds(view, rect);
            }
        };
    }

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }
}
