/*
 * Keeps the ConnectivityManager obtained in init and reports whether the active network is
 * available and connected. Before init, or with no active network, isAvailable returns false.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

object NetworkUtil {
    private var manager: ConnectivityManager? = null

    fun init(context: Context) {
        manager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    }

    fun isAvailable(): Boolean {
        val info = manager?.activeNetworkInfo
        return info != null && info.isAvailable && info.isConnected
    }
}
