/*
 * Lists the stored servers and saves the tapped one as the selected server. The RecyclerView is
 * the binding root, and its adapter exists from fragment creation so createBinding can attach it.
 * onViewCreated collects the servers table Flow for the view's lifetime, swapping the adapter's
 * list and redrawing on each emission. A tap stores the server id in preferences, then opens the
 * main screen with the server as a serializable argument.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.utils.AppPreferences
import base.BaseFragment
import com.eldevan.freevpn.R
import com.eldevan.freevpn.activities.MainActivity
import com.eldevan.freevpn.data.db.AppDB
import com.eldevan.freevpn.data.models.Server
import kotlinx.coroutines.launch

class ServersFragment : BaseFragment() {
    /**
     * One adapter per fragment instance; it outlives view recreation and is re-attached to each
     * new list in createBinding.
     */
    private val adapter = ServersAdapter()

    override fun createBinding(): ViewBinding {
        // The layout's root must itself be a RecyclerView, otherwise this cast throws.
        val list = requireActivity().layoutInflater.inflate(R.layout.fragment_servers, null, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        return ViewBinding { list }
    }

    override fun screenName(): String = "ServersFragment"

    override fun titleRes(): Int = R.string.servers

    fun serversAdapter(): RecyclerView.Adapter<*>? = adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Follows the table, so a later server-list load shows here too.
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection runs in the view lifecycle's scope, so it stops when the view is
            // destroyed and a new view starts its own.
            AppDB.getInstance(requireContext()).serverDao().observeServers().collect { servers ->
                adapter.servers = servers
                // The whole list is replaced on each emission, so every row is rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun choose(server: Server) {
        // The id is written before navigating; apply updates the in-memory preferences at once and
        // writes to disk in the background.
        AppPreferences.getPreferences().edit().putInt(AppPreferences.KEY_SERVER_ID, server.id).apply()
        // putSerializable requires Server to be Serializable; the receiving screen reads it back
        // under the same key.
        val args = Bundle().apply { putSerializable(gd.a_2.a(-47811402184433L), server) }
        (requireActivity() as MainActivity).showMainFragment(args, false)
    }

    /**
     * Looks up the three row views once per inflated row, not on every bind.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.server_flag)
        val name: TextView = view.findViewById(R.id.server_name)
        val city: TextView = view.findViewById(R.id.server_city)
    }

    private inner class ServersAdapter : RecyclerView.Adapter<Holder>() {
        var servers: List<Server> = emptyList()

        override fun getItemCount() = servers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val server = servers[position]
            val context = holder.itemView.context
            // The baseline flag drawable is handed to getFlagDrawable; if it cannot be loaded, the
            // image is cleared to null.
            holder.flag.setImageDrawable(getDrawableCompat(R.drawable.baseline_flag_24)?.let { server.getFlagDrawable(context, it) })
            holder.name.text = server.getLocationName(context)
            holder.city.text = server.city
            // The click listener is reset on each bind so a recycled row selects the server it now
            // shows.
            holder.itemView.setOnClickListener { choose(server) }
        }
    }
}
