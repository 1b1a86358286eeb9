/*
 * Returns the currency symbol that LocaleInfo reports for this activity, mapping LocaleSuccess to
 * an API success wrapping a JSON string and LocaleError to an API error with its own code and
 * message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class CurrencySymbolHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = LocaleInfo.getCurrencySymbol(activity)) {
                is LocaleSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is LocaleError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Exceptions, and the throw for an unexpected result type, become code 399999999.
            PlatformResult.error(399999999, "Failed to get currency symbol (${e.message})")
        }
    }
}
