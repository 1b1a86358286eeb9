// Stand-in for Google Play Billing (com.android.billingclient.api.BillingClientStateListener) under the
// obfuscated name BillingWrapper implements: e = onBillingSetupFinished, g = onBillingServiceDisconnected.
package o1;

public interface c_2 {
    void e(e_2 billingResult);

    void g();
}
