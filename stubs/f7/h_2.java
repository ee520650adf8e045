// Stand-in for the update service's module (f7.h_2).
package f7;

import android.content.Context;

public final class h_2 {
    public h_2(Context context) {
    }
}
