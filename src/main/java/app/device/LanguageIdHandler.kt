/*
 * Returns the value of LocaleInfo.getLanguageId, which is separate from LanguageHandler's
 * getLanguage call; LocaleSuccess maps to an API success with a JSON string, and LocaleError maps
 * to an API error keeping its code and message.
 */
package app.device

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

class LanguageIdHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        return try {
            when (val result = LocaleInfo.getLanguageId(activity)) {
                is LocaleSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.data))
                is LocaleError -> PlatformResult.apiError(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        } catch (e: Exception) {
            // Exceptions, including the throw for an unmatched result, give code 399999999.
            PlatformResult.error(399999999, "Failed to get language ID (${e.message})")
        }
    }
}
