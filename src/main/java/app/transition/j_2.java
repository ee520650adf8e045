package app.transition;

/**
 * Transition listener with empty callbacks: b on pause, c on end, e on resume.
 */
public class j_2 {
    public void b(g_2 transition) {
    }

    public void c(g_2 transition) {
    }

    public void e(g_2 transition) {
    }
}
