// Stand-in for Samsung IAP (com.samsung.android.sdk.iap.lib.listener.OnGetOwnedListListener) under the name
// BillingResponseHandler implements: the owned items (storeitems.OwnedItem).
package itemlisteners;

import java.util.ArrayList;

import shared.StoreResult;

public interface SkuDetailsListener {
    void onSkuDetailsResponse(StoreResult result, ArrayList items);
}
