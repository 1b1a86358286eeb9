// Stand-in for Play Billing's BillingBroadcastManager (unreachable here): the purchases listener it holds.
package billing;

public class BroadcastManager {
    public Object listener;
}
