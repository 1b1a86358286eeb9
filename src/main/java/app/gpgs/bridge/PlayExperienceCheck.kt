/*
 * Reports as a JSON boolean whether the device declares a Play system feature, answering with
 * success in every case.
 */
package app.gpgs.bridge

import android.app.Activity
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class PlayExperienceCheck : (Activity, PlatformRequest) -> PlatformResult {

    override fun invoke(
        activity: Activity,
        request: PlatformRequest,
    ): PlatformResult {
        val hasPlayExperience = try {
            activity.packageManager.hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")
        } catch (e: Exception) {
            // A failing package manager query is logged and counted as false.
            Log.d("GPP", "Failed to check Play Console status: ${e.message}")
            false
        }
        return PlatformResult.apiSuccess(JsonPrimitive(hasPlayExperience))
    }
}
