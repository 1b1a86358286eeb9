/*
 * Returns the Android ID from the injected DeviceInfo provider: a SuccessResult becomes an API
 * success holding a JSON string, and a DeviceError becomes an API error with its own code and
 * message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class AndroidIdHandler(private val provider: DeviceInfo) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = provider.getAndroidId(activity)) {
                is SuccessResult -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is DeviceError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Any other result type throws and lands here too, as do all other exceptions, under
            // code 399999999.
            PlatformResult.error(399999999, "Failed to get get Android ID (${e.message})")
        }
    }
}
