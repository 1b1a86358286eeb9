// Stand-in for Google Play Billing (com.android.billingclient.api.Purchase), with the obfuscated members
// BillingWrapper and BillingResponseHandler use: c = the purchase's JSON, b() = getPurchaseToken,
// a() = getProducts.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }

    public String b() {
        return c.optString("purchaseToken", null);
    }

    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        }
        return products;
    }
}
