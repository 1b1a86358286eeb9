package a5;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.billing.BillingResponseHandler;
import app.billing2.BillingWrapper;
import app.billing2.ConsumeError;
import kotlinx.coroutines.CancellableContinuation;
import playbilling.BillingResponse;
import playbilling.PurchasesListener;

/**
 * The purchases-query listener of PlayStore.consume: picks the owned purchase of the product and
 * consumes it; BillingResponseHandler kind 6 answers cont with the consume's outcome. A product not
 * owned answers 8 ITEM_NOT_OWNED.
 */
public final class ConsumeOwnedPurchaseListener implements PurchasesListener {
    private final BillingWrapper owner;
    private final CancellableContinuation cont;
    private final String productId;

    /**
     * kind and flag select this listener in the client's listener set; this one has a single form.
     */
    public ConsumeOwnedPurchaseListener(BillingWrapper owner, CancellableContinuation cont, String productId, int kind, boolean flag) {
        this.owner = owner;
        this.cont = cont;
        this.productId = productId;
    }

    @Override
    public void onPurchasesResponse(BillingResponse response, List purchases) {
        if (response.responseCode != 0) {
            cont.resumeWith(new ConsumeError(response.responseCode, response.message == null ? "" : response.message));
            return;
        }
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.a().contains(productId)) {
                f consumeParams = new f(4);
                consumeParams.b = purchase.b();
                ((o1.b_2) owner.billingClient).a(consumeParams, new BillingResponseHandler(owner, cont, 6));
                return;
            }
        }
        cont.resumeWith(new ConsumeError(8, "ITEM_NOT_OWNED"));
    }
}
