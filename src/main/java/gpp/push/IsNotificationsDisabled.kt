/*
 * Reports whether notifications are blocked for this app, always as a successful result holding a
 * boolean.
 */
package gpp.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class IsNotificationsDisabled(private val level: Int) :
    Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        // true when notifications are denied or turned off
        val disabled = when {
            // An invalid activity reads as disabled, the opposite default to
            // IsNotificationsAllowed.
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                true
            }
            // From API 33, only the POST_NOTIFICATIONS permission state is checked.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                androidx.core.content.ContextCompat.checkSelfPermission(
                    activity.baseContext,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == android.content.pm.PackageManager.PERMISSION_DENIED
            }
            else -> {
                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                // Below API 33 the app-level switch decides; if the service is missing, null ==
                // false is false, so notifications read as enabled.
                notificationManager?.areNotificationsEnabled() == false
            }
        }

        return PlatformResult.apiSuccess(JsonPrimitive(disabled))
    }
}
