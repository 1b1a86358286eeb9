// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.vo.PurchaseVo) under a name of the Galaxy Store
// code's stand-in set: the item that a payment has just bought.
package storeitems;

import storecatalogue.Catalogue;
import storecatalogue.StoreAccount;

public final class PurchasedItem extends OwnedItem {

    public PurchasedItem(Catalogue.Product product, StoreAccount.Owned purchase) {
        super(product, purchase);
    }
}
