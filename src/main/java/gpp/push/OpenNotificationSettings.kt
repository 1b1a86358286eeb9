/*
 * Opens the system notification settings page for this app and reports, as a boolean, whether the
 * screen was started; the result is always a success.
 */
package gpp.push

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

internal class OpenNotificationSettings(private val level: Int) :
    Function2<Activity, PlatformRequest, PlatformResult> {
    override operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        val result = when {
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                false
            }
            else -> {
                val context = activity.baseContext
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

                    // The package extra selects this app's page in the settings screen.
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

                    // The start goes through baseContext rather than the activity, and Android
                    // requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
                    // context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }

                try {
                    context.startActivity(intent)
                    true
                } catch (e: Exception) {
                    // A throw, such as no activity handling the intent, returns false instead of
                    // failing the request.
                    Log.e("GPPPush", "Failed to open notification settings: ${e.message}")
                    false
                }
            }
        }

        return PlatformResult.apiSuccess(JsonPrimitive(result))
    }
}
