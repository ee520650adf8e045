package app.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {
    const val KEY_CONNECT_ENABLED = "connect_enabled"
    const val KEY_FIRST_CONNECT = "first_connect"
    const val KEY_SERVER_ID = "server_id"
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD = "password"

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences = preferences

    /** Reconnect attempts after the first one fails. */
    fun getMaxRetries() = 3
}
