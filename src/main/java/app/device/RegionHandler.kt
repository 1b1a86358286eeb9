/*
 * Returns the region from LocaleInfo.getRegion for this activity, turning a LocaleSuccess into an
 * API success wrapping a JSON string and a LocaleError into an API error with its own code and
 * message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class RegionHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = LocaleInfo.getRegion(activity)) {
                is LocaleSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is LocaleError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Exceptions and unmatched result types map to code 399999999.
            PlatformResult.error(399999999, "Failed to get region (${e.message})")
        }
    }
}
