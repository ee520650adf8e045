package app.transition;

import android.graphics.Matrix;
import android.view.View;

/**
 * From API 29, every method is called directly, with no NoSuchMethodError guard and no static
 * flags.
 */
public class ViewUtilsApi29 extends ViewUtilsVisibility {
    @Override
    public void A(View view, int i11) {
        view.setTransitionVisibility(i11);
    }

    @Override
    public void B(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void C(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public float m(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void x(View view, int i11, int i12, int i13, int i14) {
        view.setLeftTopRightBottom(i11, i12, i13, i14);
    }

    @Override
    public void z(View view, float f) {
        view.setTransitionAlpha(f);
    }
}
