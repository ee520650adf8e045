// Stand-in for the store's in-app update manager (f7.b_2): offers no update unless a test's own call sets one.
package f7;

import android.content.Intent;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.concurrent.Executor;

public final class b_2 {
    /** The offered update's flow, or null for none. Only tests set it. */
    public static Intent update;

    /** The update-info request. */
    public b_2 a() {
        return this;
    }

    public void a(Executor executor, OnSuccessListener<Intent> listener) {
        executor.execute(() -> listener.onSuccess(update));
    }
}
