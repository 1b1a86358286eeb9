// Stand-in for Google Play Billing's internal BillingResult constants (obfuscated name BillingWrapper uses).
// The codes are Play Billing's public response codes.
package o1;

public final class w_2 {
    /** OK. */
    public static final e_2 a = new e_2(0, "");
    /** OK: the feature is supported. */
    public static final e_2 g = new e_2(0, "");
    /** SERVICE_DISCONNECTED: the client is not connected. */
    public static final e_2 h = new e_2(-1, "The billing service is not connected.");
    /** SERVICE_TIMEOUT. */
    public static final e_2 i = new e_2(-3, "The billing service did not answer in time.");
    /** FEATURE_NOT_SUPPORTED. */
    public static final e_2 m = new e_2(-2, "The feature is not supported.");

    public static final e_2 USER_CANCELED = new e_2(1, "The user cancelled the purchase.");
    public static final e_2 ERROR = new e_2(6, "The billing request could not be started.");
    public static final e_2 ITEM_ALREADY_OWNED = new e_2(7, "The user already owns this product.");
    public static final e_2 ITEM_NOT_OWNED = new e_2(8, "The user does not own this product.");

    private w_2() {
    }
}
