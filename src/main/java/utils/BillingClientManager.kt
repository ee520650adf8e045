package utils

import billing.BillingClient

/** The one premium state: what the store's billing client reports. */
class BillingClientManager private constructor() {
    val isPurchased: Boolean
        get() = BillingClient.queryPurchased()

    fun purchase(onResult: (Boolean) -> Unit) {
        BillingClient.launchBillingFlow { onResult(it) }
    }

    companion object {
        private val instance = BillingClientManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
