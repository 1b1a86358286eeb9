// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.vo.ProductVo) under the name the Galaxy Store
// code uses: an item that the store sells.
package storeitems;

import storecatalogue.Catalogue;

public final class StoreItem extends BaseItem {

    public StoreItem(Catalogue.Product product) {
        super(product);
    }
}
