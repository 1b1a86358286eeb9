/*
 * Reports the JVM's default time zone ID, which needs neither the activity nor any provider.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class TimeZoneHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            // An ID such as "Europe/Paris" is sent as a plain JSON string.
            val timezoneId = java.util.TimeZone.getDefault().id
            PlatformResult.apiSuccess(JsonPrimitive(timezoneId))
        } catch (e: Exception) {
            PlatformResult.error(399999999, "Failed to get time zone ID (${e.message})")
        }
    }
}
