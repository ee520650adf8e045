/*
 * Premium status is the billing manager's purchase state, queried on every call.
 */
package utils

object UserState {
    fun isPremium(): Boolean = BillingClientManager.getInstance().isPurchased
}
