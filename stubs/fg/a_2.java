// Stand-in for an obfuscated logging facade (fg.a_2): the static logger the screens call.
package fg;

import android.util.Log;

public class a_2 {
    public static final a_2 a = new a_2();

    public void a(String message) {
        Log.d("FreeVpn", message);
    }

    public void m(Throwable t) {
        Log.w("FreeVpn", t);
    }

    public void c(Throwable t) {
        Log.e("FreeVpn", String.valueOf(t.getMessage()), t);
    }
}
