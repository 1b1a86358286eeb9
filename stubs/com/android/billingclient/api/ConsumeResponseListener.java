// Stand-in for Google Play Billing (com.android.billingclient.api.ConsumeResponseListener).
package com.android.billingclient.api;

import playbilling.BillingResponse;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResponse response, String purchaseToken);
}
