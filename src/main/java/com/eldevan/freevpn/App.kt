package com.eldevan.freevpn

import android.app.Application
import app.utils.AppPreferences
import com.eldevan.freevpn.helpers.PushHandler
import com.google.firebase.FirebaseApp
import utils.NetworkUtil

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AppPreferences.init(this)
        NetworkUtil.init(this)
        PushHandler.register(this)
    }
}
