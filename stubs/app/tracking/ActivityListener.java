// Stand-in for Play services' current-activity listener (unreachable here).
package app.tracking;

import android.app.Activity;

public interface ActivityListener {
    void onActivityChanged(Activity activity);
}
