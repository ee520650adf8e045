/*
 * Hand-built view binding for the notifications screen. It holds the loading spinner, the
 * empty-state text and the list, and getRoot returns the constraint layout root.
 */
package databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class NotificationsBinding(
    private val rootView: ConstraintLayout,
    val loading: ProgressBar,
    val noNotifications: TextView,
    val notifications: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
