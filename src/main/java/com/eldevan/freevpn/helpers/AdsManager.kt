package com.eldevan.freevpn.helpers

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

class AdsManager private constructor() {
    /** Starts the interstitial unit and loads the first ad, so a later navigation can show it. */
    fun initAds(activity: Activity) {
        IronSource.init(activity, gd.a_2.a(-50809289357041L), IronSource.AD_UNIT.INTERSTITIAL)
        IronSource.loadInterstitial()
    }

    companion object {
        private val instance = AdsManager()

        fun getInstance() = instance
    }
}
