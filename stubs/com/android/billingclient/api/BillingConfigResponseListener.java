// Stand-in for Google Play Billing (com.android.billingclient.api.BillingConfigResponseListener): config is
// null unless the response is OK.
package com.android.billingclient.api;

import playbilling.BillingResponse;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResponse response, BillingConfig config);
}
