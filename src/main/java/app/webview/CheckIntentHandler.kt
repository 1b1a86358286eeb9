package app.webview

import android.app.Activity
import android.util.Log
import app.browser.InAppBrowser
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reports whether an intent for the url taken from the call parameters
 * is available.
 */
internal class CheckIntentHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        // A missing url parameter becomes "" and still goes through the check below.
        val url = request.getStringParameter("url") ?: ""
        val result = try {
            // When the url is blank, the intent lookup is skipped and "URL is required" is
            // returned as apiError(-1).
            if (url.isBlank()) {
                BoolFailure("URL is required")
            } else {
                val canOpen = InAppBrowser.isIntentAvailable(activity, url)
                BoolSuccess(canOpen)
            }
        } catch (e: Exception) {
            // Exceptions from the intent lookup become apiError(-1), not false.
            Log.e("GPPWebViewService", "Failed to check intent availability", e)
            BoolFailure("Failed to check intent availability: ${e.message}")
        }
        return when (result) {
            is BoolSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is BoolFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
