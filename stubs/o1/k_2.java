// Stand-in for Google Play Billing (com.android.billingclient.api.QueryProductDetailsParams.Product) under the
// obfuscated name BillingWrapper uses.
package o1;

public final class k_2 {
    public final String productId;
    public final String productType;

    public k_2(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
