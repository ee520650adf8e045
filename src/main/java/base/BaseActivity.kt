package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.eldevan.freevpn.R
import utils.UserState

abstract class BaseActivity : AppCompatActivity() {
    private var binding: ViewBinding? = null

    abstract fun inflateBinding(): ViewBinding

    fun requireBinding(): ViewBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeviceConfig.isTwoPane = resources.getBoolean(R.bool.two_pane)
        binding = inflateBinding().also { setContentView(it.root) }
    }

    override fun onResume() {
        super.onResume()
        // Premium users see the VIP badge and no purchase entries.
        if (UserState.isPremium()) setVipMenuVisible(true)
        refreshCurrentFragment()
    }

    override fun onDestroy() {
        destroyNativeAd()
        super.onDestroy()
    }

    open fun refreshCurrentFragment() {}

    open fun destroyNativeAd() {}

    open fun setVipMenuVisible(visible: Boolean) {}

    open fun hideVipMenu() {}
}
