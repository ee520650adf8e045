package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.freevpn.R
import com.eldevan.freevpn.data.models.Notification

/** Tap opens (first callback, by id); long press only marks read (second). Either marks the row read. */
class NotificationsAdapter(
    private val notifications: List<Notification>,
    private val onOpen: (Long) -> Unit,
    private val onRead: (Notification) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById(R.id.message)
        val unread: View = view.findViewById(R.id.unread)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val notification = notifications[position]
        holder.message.text = notification.message
        holder.unread.visibility = if (notification.read) View.INVISIBLE else View.VISIBLE
        holder.itemView.setOnClickListener {
            onOpen(notification.id)
            markRead(notification, position)
        }
        holder.itemView.setOnLongClickListener {
            onRead(notification)
            markRead(notification, position)
            true
        }
    }

    private fun markRead(notification: Notification, position: Int) {
        notification.read = true
        notifyItemChanged(position)
    }
}
