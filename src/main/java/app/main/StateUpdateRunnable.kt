package app.main

import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import app.base.AppFlags
import app.utils.PremiumManager
import app.vpn.ConnectionStatus
import app.vpn.VpnStatus
import com.eldevan.freevpn.R

/** Shows the VPN's current level on [fragment] (role 0, the only one). */
class StateUpdateRunnable(
    private val state: String?,
    private val fragment: MainFragment,
    role: Int
) : Runnable {
    override fun run() {
        fg.a_2.a.a("state $state")
        when (VpnStatus.lastLevel) {
            ConnectionStatus.LEVEL_CONNECTED -> showConnectedState()
            ConnectionStatus.LEVEL_DISCONNECTED -> fragment.showDisconnectedState()
            ConnectionStatus.LEVEL_AUTH_FAILED -> {
                fragment.showDisconnectedState()
                fragment.createdBinding().tvLog.setText(R.string.state_auth_failed)
            }
            // A running pulse already shows the attempt (and its retry count).
            else -> if (!fragment.connectAnimator.isRunning) fragment.showConnectingState(0)
        }
    }

    private fun showConnectedState() = with(fragment) {
        // The pulse's colour listeners go first, so ending it keeps the connected colour.
        connectAnimator.removeAllUpdateListeners()
        connectAnimator.end()

        val binding = createdBinding()
        binding.tvLog.setTextColor(getColorCompat(R.color.primary))
        binding.tvLog.setText(R.string.connected)

        binding.info?.visibility = View.VISIBLE
        if (!AppFlags.infoCardClosed) binding.infoLayout.infoLayout.visibility = View.VISIBLE

        // Only free users have a time limit, and more time to ask for.
        val timeVisibility = if (PremiumManager.getInstance().isPremium) View.GONE else View.VISIBLE
        binding.timeLeftProgress.visibility = timeVisibility
        binding.moreTime.visibility = timeVisibility
        binding.timeLeft.visibility = timeVisibility

        binding.connect?.setText(R.string.disconnect)

        val connectedDescription = getString(R.string.connected)
        binding.ivStatusBackground.contentDescription = connectedDescription
        binding.ivStatusForeground.contentDescription = connectedDescription
        DrawableCompat.wrap(binding.ivStatusForeground.background).setTint(getColorCompat(R.color.primary))
    }
}
