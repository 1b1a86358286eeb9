// Stand-in for Google Play Billing under an obfuscated name BillingWrapper uses for two parameter classes:
// kind 5 is QueryPurchasesParams.Builder (b = product type, e() = build), kind 4 is ConsumeParams
// (b = purchase token).
package a5;

public final class f {
    public String b;

    public f(int kind) {
    }

    public f e() {
        if (b == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return this;
    }
}
