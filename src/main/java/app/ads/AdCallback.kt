package app.ads

interface AdCallback {
    fun onComplete()
}
