/*
 * Headless activity that binds to VPNService, reads the requested server id from its launching
 * intent, and either reports that this server is already connected or disconnects and asks the
 * service to start the VPN on it. Binding starts in onCreate, all decisions run in the connection
 * callback, and the activity finishes there; onDestroy unbinds.
 */
package com.eldevan.freevpn.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast
import com.eldevan.freevpn.R
import com.eldevan.freevpn.data.models.Server
import com.eldevan.freevpn.services.VPNService
import utils.NetworkUtil

class ShortcutToServiceActivity : Activity() {
    private var service: VPNService? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serviceIntent = Intent(this, VPNService::class.java)
        serviceIntent.action = "start_service"
        // BIND_AUTO_CREATE creates the service if it is not running, so onServiceConnected still
        // fires.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the bind made in onCreate.
        unbindService(serviceConnection)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            service = (binder as VPNService.LocalBinder).service
            // AUTO_ID when the shortcut carries no server id.
            val selectedServerId = intent.getIntExtra("selected_server_id", Server.AUTO_ID)
            // With no network the connection check is skipped and start_vpn is still sent.
            if (service != null && NetworkUtil.isAvailable()) {
                // Example: current server id 5 and extra 5 means already connected; extra AUTO_ID
                // or 7 disconnects first.
                val isConnected = service?.currentServer != null && selectedServerId == service?.currentServer!!.id
                if (isConnected) {
                    Toast.makeText(this@ShortcutToServiceActivity, R.string.already_connected, Toast.LENGTH_SHORT).show()
                    finish()
                    return
                } else {
                    service?.disconnect()
                }
            }
            Toast.makeText(this@ShortcutToServiceActivity, R.string.connecting, Toast.LENGTH_SHORT).show()
            val startVpnIntent = Intent(this@ShortcutToServiceActivity, VPNService::class.java)
            startVpnIntent.action = "start_vpn"
            startVpnIntent.putExtra("selected_server_id", selectedServerId)
            // Starting (not just binding) keeps the service alive after this activity unbinds on
            // finish.
            startService(startVpnIntent)
            finish()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }
}
