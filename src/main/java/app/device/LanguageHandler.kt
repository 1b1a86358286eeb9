/*
 * Returns the language reported by LocaleInfo.getLanguage for this activity; a LocaleSuccess
 * becomes an API success holding a JSON string, and a LocaleError becomes an API error with its
 * code and message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class LanguageHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = LocaleInfo.getLanguage(activity)) {
                is LocaleSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is LocaleError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Any exception, or an unexpected result type, becomes code 399999999.
            PlatformResult.error(399999999, "Failed to get language (${e.message})")
        }
    }
}
