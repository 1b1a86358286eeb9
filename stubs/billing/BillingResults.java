// Stand-in for Google Play Billing's internal BillingResult constants, under the name DispatchRunnable uses.
package billing;

public final class BillingResults {

    /** SERVICE_TIMEOUT: the billing service did not answer in time. */
    public static final BillingOutcome timedOut = o1.w_2.i;

    private BillingResults() {
    }
}
