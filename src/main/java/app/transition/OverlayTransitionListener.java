/*
 * Keeps a view in the scene root's overlay in step with a transition: it removes the view on pause
 * and on end, and puts it back on resume when it is detached. Each callback wraps sceneRoot in a
 * new DelegateHolder to reach that root's ViewGroupOverlay.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import com.eldevan.freevpn.R;

public class OverlayTransitionListener extends TransitionListenerAdapter {
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final CancellableVisibility transition;
    public final View transitionView;

    public OverlayTransitionListener(CancellableVisibility transition, ViewGroup sceneRoot, View overlayView, View transitionView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.transitionView = transitionView;
    }

    @Override
    public void onTransitionPause(Transition source) {
        new DelegateHolder(this.sceneRoot).removeOverlayView(this.overlayView);
    }

    @Override
    public void onTransitionEnd(Transition source) {
        // Clears the save_overlay_view tag and removes this listener, so later events from the
        // same transition no longer reach it.
        this.transitionView.setTag(R.id.save_overlay_view, null);
        new DelegateHolder(this.sceneRoot).removeOverlayView(this.overlayView);
        source.removeListener(this);
    }

    @Override
    public void onTransitionResume(Transition source) {
        // A view that already has a parent is not moved into the overlay; the transition is
        // cancelled instead.
        if (this.overlayView.getParent() == null) {
            ((ViewGroupOverlay) new DelegateHolder(this.sceneRoot).target).add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }
}
