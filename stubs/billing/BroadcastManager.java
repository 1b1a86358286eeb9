// Stand-in for Play Billing's BillingBroadcastManager: the purchases listener it holds.
package billing;

public class BroadcastManager {
    public Object listener;
}
