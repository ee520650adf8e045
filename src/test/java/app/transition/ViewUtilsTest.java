/*
 * Tests the ViewUtils helpers for transition alpha and view bounds, along with
 * OverlayTransitionListener. On the test's default SDK, ViewUtils.impl is ViewUtilsApi29, whose
 * writes show up in the view's own getters. ViewUtilsVisibility is built directly to reach the
 * older path, which switches to a fallback once ViewUtilsBase.transitionAlphaSupported or
 * ViewUtilsLayout.layoutSupported is false. Those flags are static and shared, so resetFlags sets
 * both back to true after every test.
 */
package app.transition;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.eldevan.freevpn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetFlags() {
        ViewUtilsBase.transitionAlphaSupported = true;
        ViewUtilsLayout.layoutSupported = true;
    }

    @Test
    public void api29ImplSetsTransitionAlphaAndBounds() {
        assertTrue(ViewUtils.impl instanceof ViewUtilsApi29);
        View view = new View(context);
        ViewUtils.TRANSLATION_ALPHA.set(view, 0.25f);
        assertEquals(0.25f, view.getTransitionAlpha(), 0f);
        // Transition alpha is separate from the view's alpha, which stays 1.
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(0.25f, ViewUtils.getTransitionAlpha(view), 0f);
        assertEquals(0.25f, ViewUtils.TRANSLATION_ALPHA.get(view), 0f);
        ViewUtils.setLeftTopRightBottom(view, 1, 2, 11, 22);
        assertEquals(1, view.getLeft());
        assertEquals(2, view.getTop());
        // Width and height are right minus left and bottom minus top: 11-1=10 and 22-2=20.
        assertEquals(10, view.getWidth());
        assertEquals(20, view.getHeight());
    }

    @Test
    public void olderImplsFallBackOnceAMethodIsMissing() {
        ViewUtilsVisibility impl = new ViewUtilsVisibility();
        View view = new View(context);
        // While the flag is true the value goes to transition alpha, and alpha stays 1.
        impl.setTransitionAlpha(view, 0.5f);
        assertEquals(0.5f, impl.getTransitionAlpha(view), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
        // With the flag false, setTransitionAlpha writes plain alpha (0.75) and leaves transition
        // alpha at 0.5, and the getter then reports alpha.
        ViewUtilsBase.transitionAlphaSupported = false;
        impl.setTransitionAlpha(view, 0.75f);
        assertEquals(0.75f, view.getAlpha(), 0f);
        assertEquals(0.5f, view.getTransitionAlpha(), 0f);
        assertEquals(0.75f, impl.getTransitionAlpha(view), 0f);

        impl.setLeftTopRightBottom(view, 0, 0, 5, 6);
        assertEquals(5, view.getWidth());
        ViewUtilsLayout.layoutSupported = false;
        // With layoutSupported false the call changes nothing, so the width set by the 0 to 5 call
        // stays 5.
        impl.setLeftTopRightBottom(view, 0, 0, 50, 60);
        assertEquals(5, view.getWidth());
    }

    @Test
    public void overlayViewStaysWhileTransitionRuns() {
        FrameLayout sceneRoot = new FrameLayout(context);
        View overlayView = new View(context);
        View transitionView = new View(context);
        // The tag links the transition view to its overlay view, and onTransitionEnd clears it.
        transitionView.setTag(R.id.save_overlay_view, overlayView);
        CancellableVisibility transition = new CancellableVisibility();
        OverlayTransitionListener listener =
                new OverlayTransitionListener(transition, sceneRoot, overlayView, transitionView);
        transition.addListener(listener);
        sceneRoot.getOverlay().add(overlayView);

        // Pausing takes the overlay view out of the scene root's overlay, and resuming puts it
        // back.
        listener.onTransitionPause(transition);
        assertNull(overlayView.getParent());
        listener.onTransitionResume(transition);
        assertNotNull(overlayView.getParent());
        assertFalse(transition.cancelled);

        // A second resume, with the view already back, cancels the transition.
        listener.onTransitionResume(transition);
        assertTrue(transition.cancelled);

        listener.onTransitionEnd(transition);
        assertNull(overlayView.getParent());
        assertNull(transitionView.getTag(R.id.save_overlay_view));
        // After the end, pausing and resuming the transition no longer brings the view back.
        transition.pause(sceneRoot);
        transition.resume(sceneRoot);
        assertNull(overlayView.getParent());
    }
}
