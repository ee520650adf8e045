package app.main

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import app.utils.AppPreferences
import app.vpn.ManagementEvents

/** Hands the entered credentials to the tunnel, and keeps them when the save box is checked. */
class CredentialsClickListener(
    private val username: EditText,
    private val password: EditText,
    private val save: CheckBox,
    private val creds: ManagementEvents.CredentialsCallback
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val user = username.text.toString()
        val pass = password.text.toString()
        if (save.isChecked) {
            AppPreferences.getPreferences().edit()
                .putString(AppPreferences.KEY_USERNAME, user)
                .putString(AppPreferences.KEY_PASSWORD, pass)
                .apply()
        }
        creds.onCredentials(user, pass)
    }
}
