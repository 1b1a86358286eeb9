// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.helper.IapHelper): the Galaxy Store helper. It
// sells the products of storecatalogue.Catalogue and keeps purchases in storecatalogue.StoreAccount.GALAXY:
// a payment ends cancelled by the user unless a test has set that account to paid (the test operation mode
// does not pay). Listeners are called on the calling thread.
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import itemlisteners.ConsumeItemsListener;
import itemlisteners.PaymentListener;
import itemlisteners.ProductsDetailsListener;
import itemlisteners.SkuDetailsListener;
import shared.StoreResult;
import storecatalogue.Catalogue;
import storecatalogue.StoreAccount;
import storeitems.OwnedItem;
import storeitems.PurchasedItem;
import storeitems.StoreItem;

public final class IapHelper {
    public static final int OPERATION_MODE_PRODUCTION = 0;

    public static final int IAP_ERROR_NONE = 0;
    public static final int IAP_PAYMENT_IS_CANCELED = 1;
    public static final int IAP_ERROR_ALREADY_PURCHASED = -1003;
    public static final int IAP_ERROR_PRODUCT_DOES_NOT_EXIST = -1005;
    public static final int IAP_ERROR_NOT_OWNED = -1006;

    private static final String ITEM = "item";
    private static IapHelper instance;

    private volatile int operationMode = OPERATION_MODE_PRODUCTION;

    private IapHelper() {
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IapHelper();
        }
        return instance;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(int operationMode) {
        this.operationMode = operationMode;
    }

    /** The items with these comma-separated ids that the store sells; all of them for "". */
    public void getProductsDetails(String productIds, ProductsDetailsListener listener) {
        ArrayList<StoreItem> items = new ArrayList<>();
        if (productIds.isEmpty()) {
            for (Catalogue.Product product : Catalogue.products()) {
                items.add(new StoreItem(product));
            }
        } else {
            for (String id : ids(productIds)) {
                Catalogue.Product product = Catalogue.find(id);
                if (product != null) {
                    items.add(new StoreItem(product));
                }
            }
        }
        listener.resumeWithProductDetails(none(), items);
    }

    /** The items of this type ("item" or "all") that the user owns and has not consumed. */
    public void getOwnedList(String productType, SkuDetailsListener listener) {
        ArrayList<OwnedItem> items = new ArrayList<>();
        if (ITEM.equals(productType) || "all".equals(productType)) {
            for (StoreAccount.Owned owned : StoreAccount.GALAXY.owned()) {
                items.add(new OwnedItem(Catalogue.find(owned.productId), owned));
            }
        }
        listener.onSkuDetailsResponse(none(), items);
    }

    /** Opens the payment screen for an item; the listener gets its outcome. */
    public boolean startPayment(String itemId, String passThroughParam, PaymentListener listener) {
        Catalogue.Product product = Catalogue.find(itemId);
        if (product == null) {
            listener.onPayment(new StoreResult(IAP_ERROR_PRODUCT_DOES_NOT_EXIST, "The item does not exist."), null);
            return true;
        }
        if (StoreAccount.GALAXY.ownedProduct(itemId) != null) {
            listener.onPayment(new StoreResult(IAP_ERROR_ALREADY_PURCHASED, "The item is already owned."), null);
            return true;
        }
        StoreAccount.Owned bought = StoreAccount.GALAXY.buy(itemId, passThroughParam);
        if (bought == null) {
            listener.onPayment(new StoreResult(IAP_PAYMENT_IS_CANCELED, "The payment was cancelled."), null);
        } else {
            listener.onPayment(none(), new PurchasedItem(product, bought));
        }
        return true;
    }

    /** Consumes the owned purchases with these comma-separated purchase ids. */
    public void consumePurchasedItems(String purchaseIds, ConsumeItemsListener listener) {
        ArrayList<String> consumed = new ArrayList<>();
        for (String id : ids(purchaseIds)) {
            if (StoreAccount.GALAXY.consume(id)) {
                consumed.add(id);
            }
        }
        listener.resumeWithInAppResult(consumed.isEmpty()
                ? new StoreResult(IAP_ERROR_NOT_OWNED, "No purchase with these ids is owned.")
                : none(), consumed);
    }

    private static StoreResult none() {
        return new StoreResult(IAP_ERROR_NONE, "");
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        for (String id : Arrays.asList(commaSeparated.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
