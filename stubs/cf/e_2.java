// Stand-in for an obfuscated R8-merged internal (cf.e_2): the ViewUtils base members, and t(), the launcher shortcuts for a fresh server list.
package cf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.eldevan.freevpn.activities.ShortcutToServiceActivity;
import com.eldevan.freevpn.data.models.Server;
import java.util.ArrayList;
import java.util.List;

public abstract class e_2 {
    public abstract float getTransitionAlpha(View view);

    public abstract void setTransitionAlpha(View view, float f);

    public abstract void w(View view);

    public abstract void e(View view);

    /**
     * Unlike the androidx ViewUtilsBase, which sets the hidden visibility flags through
     * reflection, this stub calls setVisibility, so the normal visibility-change handling runs.
     */
    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent p = view.getParent();
        if (p instanceof View) {
            View v = (View) p;
            transformMatrixToGlobal(v, matrix);
            matrix.preTranslate(-v.getScrollX(), -v.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        matrix.preConcat(view.getMatrix());
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent p = view.getParent();
        if (p instanceof View) {
            View v = (View) p;
            transformMatrixToLocal(v, matrix);
            matrix.postTranslate(v.getScrollX(), v.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix inverse = new Matrix();
        view.getMatrix().invert(inverse);
        matrix.postConcat(inverse);
    }

    /**
     * Unlike androidx, which sets all four bounds at once through the hidden View.setFrame, this
     * stub sets them one at a time, each with its own change handling.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    // Publishes one launcher shortcut per server, each opening ShortcutToServiceActivity for its id.
    @SuppressWarnings("unchecked")
    public static void t(Context context, Object servers) {
        List<ShortcutInfoCompat> shortcuts = new ArrayList<>();
        for (Server server : (List<Server>) servers) {
            if (shortcuts.size() == ShortcutManagerCompat.getMaxShortcutCountPerActivity(context)) {
                break;
            }
            Intent intent = new Intent(context, ShortcutToServiceActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra("selected_server_id", server.getId());
            shortcuts.add(new ShortcutInfoCompat.Builder(context, "server_" + server.getId())
                    .setShortLabel(server.getLocationName(context))
                    .setIntent(intent)
                    .build());
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
    }
}
