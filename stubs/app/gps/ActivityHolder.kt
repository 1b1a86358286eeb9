// Stand-in for the GPS-spoofing module's current-activity holder (unreachable here): completed with the
// activity once one is known.
package app.gps

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

object ActivityHolder {
    @JvmField
    val currentActivity = CompletableDeferred<WeakReference<Activity>>()
}
