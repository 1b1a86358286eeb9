/*
 * Returns a guest ID taken from the injected provider's getTrackingId, so the bridge's guest ID is
 * whatever that call yields; SuccessResult and DeviceError map to API success and API error.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class GuestIdHandler(private val provider: DeviceInfo) : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = provider.getTrackingId(activity)) {
                is SuccessResult -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is DeviceError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Any exception, or an unmatched result type, yields code 399999999.
            PlatformResult.error(399999999, "Failed to generate guest ID (${e.message})")
        }
    }
}
