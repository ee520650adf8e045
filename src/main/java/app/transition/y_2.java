package app.transition;

/**
 * Visibility transition that can be cancelled.
 */
public class y_2 extends g_2 {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
