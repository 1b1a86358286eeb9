/*
 * Answers whether Android advises explaining the notification permission before asking for it. On
 * API 33 and up ActivityCompat decides; an invalid activity or an older platform gives false. Each
 * branch yields a boolean that is returned as a success.
 */
package gpp.push

import android.app.Activity
import android.os.Build
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class ShouldShowPermissionRationale(private val level: Int) :
    Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        val showRationale = when {
            // A destroyed or finishing activity gives false here, whereas IsNotificationsDisabled
            // gives true for the same activity.
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                false
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            }
            else -> {
                // Below API 33 there is no runtime notification permission to explain.
                false
            }
        }

        return PlatformResult.apiSuccess(JsonPrimitive(showRationale))
    }
}
