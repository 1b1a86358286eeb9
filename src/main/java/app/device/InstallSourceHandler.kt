/*
 * Returns the install source value from the injected provider's getInstallSource, mapping a
 * SuccessResult to an API success with a JSON string and a DeviceError to an API error with its
 * own code and message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class InstallSourceHandler(private val provider: DeviceInfo) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = provider.getInstallSource(activity)) {
                is SuccessResult -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is DeviceError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // This is also reached when the result is neither type.
            PlatformResult.error(399999999, "Failed to get install source (${e.message})")
        }
    }
}
