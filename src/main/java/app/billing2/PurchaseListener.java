package app.billing2;

/**
 * Callbacks for purchase outcomes; regular and external purchases arrive through separate methods.
 */
public interface PurchaseListener {
    /**
     * Called when purchase completes and receipt is received
     * @param result Receipt data and status information
     */
    void onPurchaseCompleted(PurchaseCompletedResult result);

    /**
     * Called when an external purchase completes
     * @param receipt External purchase information
     */
    void onExternalPurchaseCompleted(ExternalPurchase receipt);
}
