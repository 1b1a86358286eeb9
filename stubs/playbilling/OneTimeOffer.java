// Stand-in for Google Play Billing (com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails)
// under the name BillingResponseHandler uses.
package playbilling;

public final class OneTimeOffer {
    public final String formattedPrice;
    public final long priceMicros;
    public final String currencyCode;

    public OneTimeOffer(String formattedPrice, long priceMicros, String currencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }
}
