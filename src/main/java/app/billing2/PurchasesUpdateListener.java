package app.billing2;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import java.util.List;

import billing.BillingOutcome;
import playstore.models.PurchaseModel;
import purchases.PurchasesListener;

/**
 * BillingWrapper's purchases-updated listener, which the billing client calls when a purchase flow
 * ends. Each bought purchase goes to the wrapper's listener as PurchaseCompletedSuccess with its receipt;
 * a flow that bought nothing (cancelled, failed) goes as PurchaseCompletedError with the client's code and
 * message.
 */
public final class PurchasesUpdateListener implements PurchasesListener {
    private final BillingWrapper owner;

    /**
     * kind is the listener's kind in the client's listener set; this listener has one.
     */
    public PurchasesUpdateListener(BillingWrapper owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome result, List purchases) {
        PurchaseListener listener = owner.listener;
        if (listener == null) {
            return;
        }
        if (result.responseCode != 0 || purchases == null || purchases.isEmpty()) {
            listener.onPurchaseCompleted(new PurchaseCompletedError(result.responseCode, result.message == null ? "" : result.message));
            return;
        }
        for (Object item : purchases) {
            listener.onPurchaseCompleted(new PurchaseCompletedSuccess(result.responseCode, receipt((Purchase) item)));
        }
    }

    private static PurchaseModel receipt(Purchase purchase) {
        JSONObject json = purchase.c;
        List<String> products = purchase.a();
        String token = purchase.b();
        return new PurchaseModel(
                json.optString("orderId"),
                token == null ? "" : token,
                json.optString("packageName"),
                products.isEmpty() ? "" : products.get(0),
                String.valueOf(json.optLong("purchaseTime")),
                json.optString("obfuscatedAccountId"));
    }
}
