// Stand-in for Google Play Billing (com.android.billingclient.api.ProductDetails) under the name
// BillingResponseHandler uses: a one-time product of the store's catalogue.
package playbilling;

import storecatalogue.Catalogue;

public final class ProductInfo {
    public final String productId;
    public final String name;
    public final String productType;
    public final String description;
    private final OneTimeOffer offer;

    public ProductInfo(Catalogue.Product product, String productType) {
        this.productId = product.id;
        this.name = product.title;
        this.productType = productType;
        this.description = product.description;
        this.offer = new OneTimeOffer(product.formattedPrice(), product.priceMicros(), product.currency);
    }

    /** getOneTimePurchaseOfferDetails. */
    public OneTimeOffer oneTimeOffer() {
        return offer;
    }
}
