package app.billing2;

import com.android.billingclient.api.ConsumeResponseListener;

import playbilling.BillingResponse;

/**
 * consumeAll sends one consume request per purchase, and its answer waits for all of them: this
 * counts the replies and hands the target one reply after the last, the first failure if any
 * consume failed, else the last reply.
 */
public final class ConsumeAllReplies implements ConsumeResponseListener {
    private final ConsumeResponseListener target;
    private int remaining;
    private BillingResponse failure;

    public ConsumeAllReplies(int count, ConsumeResponseListener target) {
        this.remaining = count;
        this.target = target;
    }

    @Override
    public void onConsumeResponse(BillingResponse response, String purchaseToken) {
        BillingResponse outcome;
        synchronized (this) {
            if (response.responseCode != 0 && failure == null) {
                failure = response;
            }
            if (--remaining > 0) {
                return;
            }
            outcome = failure != null ? failure : response;
        }
        target.onConsumeResponse(outcome, purchaseToken);
    }
}
