package app.databinding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/** The info card of fragment_main. */
class InfoLayoutBinding(
    private val rootView: CardView,
    connectedDevices: TextView,
    val infoLayout: CardView,
    val dataDown: TextView,
    val dataUp: TextView,
    newIp: TextView,
    originalIp: TextView
) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
