package app.transition;

import androidx.transition.Visibility;

/**
 * Visibility transition that can be cancelled.
 */
public class CancellableVisibility extends Visibility {
    public boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }
}
