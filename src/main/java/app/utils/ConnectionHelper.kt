package app.utils

import android.content.Context

object ConnectionHelper {
    /** Run on every resume while disconnected: the next tap may connect. */
    fun refresh(context: Context) {
        AppPreferences.getPreferences().edit().putBoolean(AppPreferences.KEY_CONNECT_ENABLED, true).apply()
    }
}
