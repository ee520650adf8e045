package ads

import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener

/** Reports the end of an interstitial, closed or failed to show, as one dismissal. */
class InterstitialListenerAdapter(private val listener: InterstitialDismissListener) : InterstitialListener {
    override fun onInterstitialAdReady() {}

    override fun onInterstitialAdLoadFailed(error: IronSourceError?) {}

    override fun onInterstitialAdOpened() {}

    override fun onInterstitialAdClosed() = listener.onInterstitialAdDismissed()

    override fun onInterstitialAdShowSucceeded() {}

    override fun onInterstitialAdShowFailed(error: IronSourceError?) = listener.onInterstitialAdDismissed()

    override fun onInterstitialAdClicked() {}
}
