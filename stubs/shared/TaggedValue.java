// Stand-in for Google Play Billing (com.android.billingclient.api.AccountIdentifiers) under the name
// BillingResponseHandler uses: value = the obfuscated account id.
package shared;

public final class TaggedValue {
    public final String value;

    public TaggedValue(String value, int kind) {
        this.value = value;
    }
}
