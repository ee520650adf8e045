package app.utils

import utils.BillingClientManager

class PremiumManager private constructor() {
    val isPremium: Boolean
        get() = BillingClientManager.getInstance().isPurchased

    companion object {
        private val instance = PremiumManager()

        fun getInstance() = instance
    }
}
