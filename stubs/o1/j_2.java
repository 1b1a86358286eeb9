// Stand-in for Google Play Billing (com.android.billingclient.api.QueryProductDetailsParams and its Builder)
// under the obfuscated name BillingWrapper uses: a = the product list, a(List) = setProductList, the copy
// constructor = build.
package o1;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public List a;

    public j_2() {
    }

    public j_2(j_2 builder) {
        this.a = new ArrayList(builder.a);
    }

    public j_2 a(List productList) {
        this.a = productList;
        return this;
    }
}
