// Stand-in for Firebase measurement's referrer task (unreachable here).
package measurement;

import android.net.Uri;

import app.tracking.ActivityLifecycleDispatcher;

public class ReferrerTask implements Runnable {
    public ReferrerTask(ActivityLifecycleDispatcher dispatcher, boolean first, Uri data, String source, String referrer) {
    }

    @Override
    public void run() {
    }
}
