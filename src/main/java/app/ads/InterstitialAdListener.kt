package app.ads

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

/** Goes on with [callback] once the shown interstitial is closed or could not be shown. */
open class InterstitialAdListener(private val callback: AdCallback) : InterstitialListener {
    override fun onInterstitialAdReady() {}

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {}

    override fun onInterstitialAdOpened() {}

    override fun onInterstitialAdClosed() = callback.onComplete()

    override fun onInterstitialAdShowSucceeded() {}

    override fun onInterstitialAdShowFailed(error: IronSourceError?) = callback.onComplete()

    override fun onInterstitialAdClicked() {}
}
