package listeners

import android.content.Intent
import com.eldevan.freevpn.activities.MainActivity
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Gets the store's update check result: an offered update is required, so its flow is started
 * with request code 63, which MainActivity.onActivityResult handles. Role 0 is the only one.
 */
class UpdateCheckListener(private val activity: MainActivity, role: Int) : OnSuccessListener<Intent?> {
    override fun onSuccess(update: Intent?) {
        if (update != null) activity.startActivityForResult(update, 63)
    }
}
