// Stand-in for the update service's main-thread executor (q7.d_2).
package q7;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
