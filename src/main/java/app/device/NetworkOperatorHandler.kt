/*
 * Returns the network operator name from DeviceInfo.getNetworkOperatorName, called on DeviceInfo
 * itself rather than on an injected instance; its SuccessResult and DeviceError are mapped to API
 * success and API error.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class NetworkOperatorHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = DeviceInfo.getNetworkOperatorName(activity)) {
                is SuccessResult -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is DeviceError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Any exception or unmatched result becomes code 399999999.
            PlatformResult.error(399999999, "Failed to get network operator name (${e.message})")
        }
    }
}
