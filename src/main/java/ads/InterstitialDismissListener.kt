package ads

interface InterstitialDismissListener {
    fun onInterstitialAdDismissed()
}
