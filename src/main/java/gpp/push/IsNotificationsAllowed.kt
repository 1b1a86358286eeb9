/*
 * Reports whether this app may post notifications, always as a successful result holding a
 * boolean.
 */
package gpp.push

import android.app.Activity
import android.os.Build
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class IsNotificationsAllowed(private val level: Int) :
    Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        val allowed = when {
            // An invalid activity reads as not allowed.
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                false
            }
            // From Android 13 (API 33), the POST_NOTIFICATIONS runtime permission decides.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                androidx.core.content.ContextCompat.checkSelfPermission(
                    activity.baseContext,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            }
            else -> {
                // Older versions have no such runtime permission, so true is returned without
                // asking NotificationManager, unlike IsNotificationsDisabled.
                true
            }
        }

        return PlatformResult.apiSuccess(JsonPrimitive(allowed))
    }
}
