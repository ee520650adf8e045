/*
 * Loads the stored notifications off the main thread, then shows them in a list or shows an
 * empty-state message. The layout is inflated by hand, and each required child view is checked
 * before the binding is built. After the screen is filled, every notification is marked read and
 * the host's count is reset to zero; list callbacks mark single items read.
 */
package app.main

import adapters.NotificationsAdapter
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.eldevan.freevpn.R
import com.eldevan.freevpn.activities.MainActivity
import com.eldevan.freevpn.data.db.AppDB
import dao.ServerDao
import databinding.NotificationsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.findChildViewById
import utils.hide
import utils.show

class NotificationsFragment : BaseFragment() {
    companion object {
        private const val TAG = "NotificationsFragment"
    }

    /**
     * Built on first use, after the fragment is attached, since requireContext throws before that.
     */
    private val serverDao : ServerDao by lazy {
        AppDB.getInstance(requireContext()).serverDao()
    }

    private val binding: NotificationsBinding
        get() = viewBinding() as NotificationsBinding

    override fun createBinding(): NotificationsBinding {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_notifications, null, false)
        // Remembers which view was looked up last, for the error message
        var id = R.id.loading
        val loading = findChildViewById(view, R.id.loading) as ProgressBar?
        if (loading != null) {
            id = R.id.no_notifications
            val noNotifications = findChildViewById(view, R.id.no_notifications) as TextView?
            if (noNotifications != null) {
                id = R.id.notifications
                val notifications = findChildViewById(view, R.id.notifications) as RecyclerView?
                if (notifications != null) {
                    return NotificationsBinding(
                        view as ConstraintLayout,
                        loading,
                        noNotifications,
                        notifications
                    )
                }
            }
        }
        // For example, if loading and no_notifications exist but notifications is missing, id is
        // R.id.notifications and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun screenName(): String {
        return TAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateNotifications()
    }

    /**
     * Database calls run on Dispatchers.IO and view changes switch to Main; the job is tied to the
     * fragment's lifecycle, so it stops when that lifecycle ends.
     */
    fun updateNotifications() = lifecycleScope.launch(Dispatchers.IO) {
        val notifications = serverDao.getNotifications()
        withContext(Dispatchers.Main) {
            hide(binding.loading)
            // Null and an empty list both show the empty-state text.
            if (notifications.isNullOrEmpty()) {
                hide(binding.notifications)
                show(binding.noNotifications)
            } else {
                binding.notifications.adapter = NotificationsAdapter(
                    notifications,
                    {
                        lifecycleScope.launch(Dispatchers.IO) {
                            serverDao.markReadById(it)
                            NotificationManagerCompat.from(requireContext()).cancel(it.toInt())
                        }
                    },
                    {
                        lifecycleScope.launch(Dispatchers.IO) {
                            serverDao.markRead(it)
                        }
                    }
                )
                show(binding.notifications)
                hide(binding.noNotifications)
            }
        }
        // Runs after the Main block returns, still on IO, so all notifications are marked read
        // only once the screen is filled; a null host skips the count.
        serverDao.markAllRead()
        (hostActivity as MainActivity?)?.setNotificationsCount(0)
    }

    override fun titleRes(): Int {
        return R.string.notifications
    }
}
