// Stand-in for Play Billing's ProductDetailsResponseListener (unreachable here).
package billing;

import tasks.ListHolder;

public interface DetailsListener {
    void onResponse(BillingOutcome result, ListHolder details);
}
