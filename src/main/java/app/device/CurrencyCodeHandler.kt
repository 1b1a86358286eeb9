/*
 * Returns the currency code from LocaleInfo, which is called directly rather than through an
 * injected provider; a LocaleSuccess becomes an API success with a JSON string, and a LocaleError
 * becomes an API error carrying its code and message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class CurrencyCodeHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = LocaleInfo.getCurrencyCode(activity)) {
                is LocaleSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is LocaleError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Unmatched result types and other exceptions map to code 399999999.
            PlatformResult.error(399999999, "Failed to get currency code (${e.message})")
        }
    }
}
