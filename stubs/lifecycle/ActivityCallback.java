// Stand-in for Play services' current-activity callback (unreachable here).
package lifecycle;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
