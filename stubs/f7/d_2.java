// Stand-in for the update service's holder (f7.d_2): the shared component slot and the native-ad teardown hook.
package f7;

import com.google.android.ads.nativetemplates.TemplateView;

public final class d_2 {
    public static e_2 a;

    /** The stand-in ad SDK keeps no per-view state, so there is nothing to release. */
    public static void h(TemplateView view) {
    }
}
