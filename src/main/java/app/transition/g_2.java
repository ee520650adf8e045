package app.transition;

import java.util.ArrayList;

/**
 * A transition's listener list; z removes one.
 */
public class g_2 {
    public final ArrayList<j_2> listeners = new ArrayList<>();

    public void addListener(j_2 listener) {
        listeners.add(listener);
    }

    public void z(j_2 listener) {
        listeners.remove(listener);
    }
}
