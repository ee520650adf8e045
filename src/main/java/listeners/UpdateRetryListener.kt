package listeners

import android.content.Intent
import com.eldevan.freevpn.activities.MainActivity
import com.google.android.gms.tasks.OnSuccessListener

/** Re-requests the required update after its flow was left without updating. */
class UpdateRetryListener(activity: MainActivity) : OnSuccessListener<Intent?> by UpdateCheckListener(activity, 0)
