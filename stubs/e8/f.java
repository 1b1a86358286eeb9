// Stand-in for Google Play Billing's getBillingConfigAsync request (obfuscated name BillingWrapper runs through
// o1.b_2.g): answers the listener with the billing config, or SERVICE_DISCONNECTED when the client is not
// connected.
package e8;

import com.android.billingclient.api.BillingConfigResponseListener;

import java.util.concurrent.Callable;

public final class f implements Callable<Void> {
    private final o1.b_2 client;
    private final BillingConfigResponseListener listener;

    public f(o1.b_2 client, BillingConfigResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        if (!client.r()) {
            listener.onBillingConfigResponse(o1.w_2.h, null);
        } else {
            listener.onBillingConfigResponse(o1.w_2.g, client.billingConfig());
        }
        return null;
    }
}
