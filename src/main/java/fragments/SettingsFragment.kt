/*
 * Settings screen with one action: its button removes the saved username and password from
 * preferences. The button is enabled only while a username is stored and disables itself after
 * clearing.
 */
package fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import app.utils.AppPreferences
import base.BaseFragment
import com.eldevan.freevpn.R

/**
 * The only user-owned preferences are the credentials the password dialog saves, so this screen
 * can forget them.
 */
class SettingsFragment : BaseFragment() {
    override fun createBinding(): ViewBinding {
        val view = requireActivity().layoutInflater.inflate(R.layout.fragment_settings, null, false)
        return ViewBinding { view }
    }

    override fun screenName(): String = "SettingsFragment"

    override fun titleRes(): Int = R.string.title_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val forget = view.findViewById<Button>(R.id.forget_credentials)
        // Only the username key decides this, so a stored password without a username leaves the
        // button disabled.
        forget.isEnabled = AppPreferences.getPreferences().contains(AppPreferences.KEY_USERNAME)
        forget.setOnClickListener {
            // Both keys go in one edit, applied asynchronously.
            AppPreferences.getPreferences().edit()
                .remove(AppPreferences.KEY_USERNAME)
                .remove(AppPreferences.KEY_PASSWORD)
                .apply()
            // Disabled at once, without waiting for the write to finish.
            forget.isEnabled = false
        }
    }
}
