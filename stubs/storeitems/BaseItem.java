// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.vo.BaseVo) under the name the Galaxy Store code
// uses: the item's fields that every item value carries.
package storeitems;

import storecatalogue.Catalogue;

public class BaseItem {
    public final String itemId;
    public final String itemName;
    public final String description;
    public final String priceString;
    public final Double price;
    public final String currencyCode;

    public BaseItem(Catalogue.Product product) {
        this.itemId = product.id;
        this.itemName = product.title;
        this.description = product.description;
        this.priceString = product.formattedPrice();
        this.price = product.price.doubleValue();
        this.currencyCode = product.currency;
    }
}
