// Stand-in for an obfuscated SDK internal (p7.a_2): holds its context.
package p7;

import android.content.Context;

public class a_2 {
    public final Context a;

    public a_2(Context a) {
        this.a = a;
    }
}
