/*
 * Describes the Android release and API level from build constants, with no activity or provider
 * lookup.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class OsInfoHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            // For example, release "14" with SDK_INT 34 gives "Android 14 api 34".
            val info = "Android ${android.os.Build.VERSION.RELEASE} api ${android.os.Build.VERSION.SDK_INT}"
            PlatformResult.apiSuccess(JsonPrimitive(info))
        } catch (e: Exception) {
            PlatformResult.error(399999999, "Failed to get OS info (${e.message})")
        }
    }
}
