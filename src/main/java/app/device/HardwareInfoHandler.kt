/*
 * Reports only the memory part of DeviceInfo.getMemoryInfo, serialized with the default Json
 * instance.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

class HardwareInfoHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            val hardwareInfo = DeviceInfo.getMemoryInfo(activity).memory
            // This throws if the memory type cannot be serialized, and the catch turns that into
            // code 399999999.
            val infoJson = Json.encodeToString(hardwareInfo)
            // The JSON text is sent as a string primitive, so callers must parse it again to get
            // an object.
            PlatformResult.apiSuccess(JsonPrimitive(infoJson))
        } catch (e: Exception) {
            PlatformResult.error(399999999, "Failed to get hardware info (${e.message})")
        }
    }
}
