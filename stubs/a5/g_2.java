// Stand-in for Google Play Billing (com.android.billingclient.api.QueryProductDetailsParams.Product.Builder)
// under the obfuscated name BillingWrapper uses: b = product id, c = product type, k() = build. c is typed
// Object because another library's holder merged under this name keeps an object there.
package a5;

public final class g_2 {
    public String b;
    public Object c;

    public g_2(int kind, boolean unused) {
    }

    public o1.k_2 k() {
        if (b == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (c == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new o1.k_2(b, (String) c);
    }
}
