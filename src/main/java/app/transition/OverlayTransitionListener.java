package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.eldevan.freevpn.R;

/**
 * Keeps overlayView in sceneRoot's overlay while the transition runs.
 */
public class OverlayTransitionListener extends j_2 {
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final y_2 transition;
    public final View transitionView;

    public OverlayTransitionListener(y_2 visibility, ViewGroup viewGroup, View view, View view2) {
        this.transition = visibility;
        this.sceneRoot = viewGroup;
        this.overlayView = view;
        this.transitionView = view2;
    }

    @Override
    public void b(g_2 source) {
        new DelegateHolder(this.sceneRoot).removeOverlayView(this.overlayView);
    }

    @Override
    public void c(g_2 source) {
        this.transitionView.setTag(R.id.save_overlay_view, null);
        new DelegateHolder(this.sceneRoot).removeOverlayView(this.overlayView);
        source.z(this);
    }

    @Override
    public void e(g_2 source) {
        // Re-adds the view only when it has no parent, because a view can have only one parent.
        // Otherwise the transition is cancelled.
        if (this.overlayView.getParent() == null) {
            ((ViewGroupOverlay) new DelegateHolder(this.sceneRoot).target).add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }
}
