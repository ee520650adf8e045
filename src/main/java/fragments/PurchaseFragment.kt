/*
 * Purchase screen. Its buy button starts the billing flow through the shared BillingClientManager,
 * and a successful result asks the host activity to show the VIP menu.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.eldevan.freevpn.R
import utils.BillingClientManager

class PurchaseFragment : BaseFragment() {
    override fun createBinding(): ViewBinding {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_purchase, null, false)
        return ViewBinding { view }
    }

    override fun screenName(): String = "PurchaseFragment"

    override fun titleRes(): Int = R.string.title_purchase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.buy).setOnClickListener {
            // A false result leaves the menu as it is, and a null hostActivity skips the update.
            BillingClientManager.getInstance().purchase { purchased ->
                // A purchase shows the VIP badge and hides the purchase entries.
                if (purchased) hostActivity?.setVipMenuVisible(true)
            }
        }
    }
}
