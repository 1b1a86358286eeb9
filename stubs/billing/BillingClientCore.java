// Stand-in for Google Play Billing's BillingClientImpl under the name DispatchRunnable uses; the client
// BillingWrapper builds (o1.b_2) is one. logEvent records an API failure, which the library would send to
// Play's billing logs; here it goes to the Android log.
package billing;

import android.util.Log;

public abstract class BillingClientCore {

    /** Holds the purchases-updated listener, as the library's broadcast manager does. */
    public final BroadcastManager broadcastManager = new BroadcastManager();

    /** The setup listener of the library's own connection flow (unreachable here: none is set). */
    public SetupListener setupListener;

    public interface SetupListener {
        void onBillingSetupFinished(BillingOutcome result);
    }

    public void logEvent(int apiType, int reason, BillingOutcome result) {
        Log.w("BillingClient", "API " + apiType + " failed (" + reason + "): " + result);
    }
}
