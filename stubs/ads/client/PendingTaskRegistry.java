// Stand-in for an obfuscated ad-SDK internal (pending task registry): holds the pending tasks.
package ads.client;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PendingTaskRegistry {
    public final Set<TaskCompletionSource<?>> pendingTasks = ConcurrentHashMap.newKeySet();
}
