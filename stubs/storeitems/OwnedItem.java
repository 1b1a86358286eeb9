// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.vo.OwnedProductVo) under the name the Galaxy
// Store code uses: an item that the user bought and has not consumed. purchaseDate is in the store's
// "yyyy-MM-dd HH:mm:ss" form.
package storeitems;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import storecatalogue.Catalogue;
import storecatalogue.StoreAccount;

public class OwnedItem extends BaseItem {
    public final String purchaseId;
    public final String purchaseDate;
    public final String paymentId;
    public final String passThroughParam;

    public OwnedItem(Catalogue.Product product, StoreAccount.Owned purchase) {
        super(product);
        this.purchaseId = purchase.token;
        this.purchaseDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(purchase.purchaseTime));
        this.paymentId = purchase.orderId;
        this.passThroughParam = purchase.payload;
    }
}
