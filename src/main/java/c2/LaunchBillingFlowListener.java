package c2;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;

import java.util.Collections;

import app.billing2.BillingWrapper;
import app.billing2.PurchaseStartError;
import app.billing2.PurchaseStartSuccess;
import kotlinx.coroutines.CancellableContinuation;
import playbilling.BillingResponse;
import playbilling.ProductDetailsListener;
import playbilling.ProductInfo;
import productquery.ProductQueryResult;

/**
 * The product-details listener of PlayStore.purchase: opens the billing flow for the product, with
 * the request's payload as the obfuscated account id, and answers cont whether the flow started.
 * The purchase's outcome comes later, through the purchases-updated listener (PurchasesUpdateListener).
 */
public final class LaunchBillingFlowListener implements ProductDetailsListener {
    private final String obfuscatedAccountId;
    private final Activity activity;
    private final BillingWrapper owner;
    private final String productId;
    private final CancellableContinuation cont;

    /**
     * kind selects this listener in the client's listener set; this one has a single form.
     */
    public LaunchBillingFlowListener(String obfuscatedAccountId, Activity activity, BillingWrapper owner, String productId, CancellableContinuation cont, int kind) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.activity = activity;
        this.owner = owner;
        this.productId = productId;
        this.cont = cont;
    }

    @Override
    public void onProductDetailsResponse(BillingResponse response, ProductQueryResult queryResult) {
        if (response.responseCode != 0) {
            cont.resumeWith(new PurchaseStartError(response.responseCode, response.message == null ? "" : response.message));
            return;
        }
        ProductInfo details = null;
        for (ProductInfo product : queryResult.products) {
            if (product.productId.equals(productId)) {
                details = product;
            }
        }
        if (details == null) {
            cont.resumeWith(new PurchaseStartError(4, "item not found"));
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .setObfuscatedAccountId(obfuscatedAccountId)
                .build();
        o1.e_2 launched = ((o1.b_2) owner.billingClient).launchBillingFlow(activity, params);
        if (launched.a != 0) {
            cont.resumeWith(new PurchaseStartError(launched.a, launched.c));
            return;
        }
        cont.resumeWith(new PurchaseStartSuccess(launched.a));
    }
}
