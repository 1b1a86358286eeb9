/*
 * Reports the device name built from platform build constants, needing neither the activity nor a
 * provider.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class DeviceNameHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            // The two values are joined by one space, so manufacturer "Maker" and model "M1" give
            // "Maker M1".
            val deviceName = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
            PlatformResult.apiSuccess(JsonPrimitive(deviceName))
        } catch (e: Exception) {
            PlatformResult.error(399999999, "Failed to get device name (${e.message})")
        }
    }
}
