package fragments

import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.eldevan.freevpn.R

/** Shows the page named by the argument MainActivity passes (terms or privacy). */
class WebFragment : BaseFragment() {
    override fun createBinding(): ViewBinding {
        val web = WebView(requireContext())
        requireArguments().getString(gd.a_2.a(-5969830786801L))?.let { web.loadUrl(it) }
        return ViewBinding { web }
    }

    override fun screenName(): String = "WebFragment"

    override fun titleRes(): Int = R.string.title_web
}
