package com.eldevan.freevpn.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.eldevan.freevpn.R
import com.eldevan.freevpn.activities.MainActivity
import com.eldevan.freevpn.data.db.AppDB
import com.eldevan.freevpn.data.models.Notification
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking

object PushHandler {
    private const val CHANNEL_ID = "messages"

    fun register(context: Context) {
        val appContext = context.applicationContext
        NotificationManagerCompat.from(appContext).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(appContext.getString(R.string.notifications_channel))
                .build()
        )
        OneSignal.setNotificationReceivedHandler { onMessage(appContext, it) }
    }

    /** On the push service's thread: stores the message, posts it, then tells MainActivity. */
    private fun onMessage(context: Context, message: String) {
        val id = runBlocking {
            AppDB.getInstance(context).serverDao()
                .insert(Notification(message = message, time = System.currentTimeMillis()))
        }
        // The same action and extras MainActivity.onCreate reads; the id is also the system id.
        val intent = Intent(context, MainActivity::class.java)
            .setAction(gd.a_2.a(-1777942705905L))
            .putExtra(gd.a_2.a(-1885316888305L), id)
            .putExtra(gd.a_2.a(-1614733948657L), true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setContentIntent(
                PendingIntent.getActivity(context, id.toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        NotificationManagerCompat.from(context).notify(id.toInt(), notification)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(gd.a_2.a(-5072182621937L)))
    }
}
