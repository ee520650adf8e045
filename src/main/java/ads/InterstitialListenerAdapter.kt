package ads

import app.ads.AdCallback
import app.ads.InterstitialAdListener

/** Reports the end of an interstitial, closed or failed to show, as one dismissal. */
class InterstitialListenerAdapter(listener: InterstitialDismissListener) : InterstitialAdListener(
    object : AdCallback {
        override fun onComplete() = listener.onInterstitialAdDismissed()
    }
)
