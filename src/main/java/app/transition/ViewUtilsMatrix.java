/*
 * Adds matrix transforms to global and local coordinates, each with its own flag so a missing
 * method disables only that direction. When a call fails or is disabled, the matrix is left
 * unmodified.
 */
package app.transition;

import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsMatrix extends ViewUtilsBase {
    public static boolean transformToGlobalSupported = true;
    public static boolean transformToLocalSupported = true;

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformToGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                transformToGlobalSupported = false;
            }
        }
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (transformToLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                transformToLocalSupported = false;
            }
        }
    }
}
