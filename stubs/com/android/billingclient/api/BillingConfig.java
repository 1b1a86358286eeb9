// Stand-in for Google Play Billing (com.android.billingclient.api.BillingConfig): the country of the user's
// store account, which the stand-in takes from the device's locale.
package com.android.billingclient.api;

public final class BillingConfig {
    private final String countryCode;

    public BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
