// Stand-in for the store's billing client: answers unpaid unless a test's own call set it paid.
package billing;

public final class BillingClient {
    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(boolean purchased);
    }

    private static boolean paid;

    /** Only tests call this. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean queryPurchased() {
        return paid;
    }

    public static void launchBillingFlow(PurchasesUpdatedListener listener) {
        listener.onPurchasesUpdated(paid);
    }
}
