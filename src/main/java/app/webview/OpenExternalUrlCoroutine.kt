/*
 * Turns a platform request into a custom-tab launch. It reads the URL, the callback scheme and the
 * browser flag from the request, then awaits the opener. A success becomes an API success holding
 * resultCode and resultData, and a failure becomes an API error with code -1 and the failure's
 * message.
 */
package app.webview

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class OpenExternalUrlCoroutine(
    private val opener: WebViewOpener,
) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        val url = request.getStringParameter("url").orEmpty()
        val schemes = request.getStringArrayParameter("schemes").orEmpty()
        val callbackScheme = schemes.firstOrNull().orEmpty()
        val useUnSupportBrowser = request.getBooleanParameter("useUnSupportBrowser") ?: false
        return when (val result = opener.openCustomTab(
            activity = activity,
            url = url,
            callbackScheme = callbackScheme,
            useUnSupportBrowser = useUnSupportBrowser,
        )) {
            is SuccessResult -> PlatformResult.apiSuccess(
                JsonObject(
                    mapOf(
                        "resultCode" to JsonPrimitive(result.resultCode),
                        "resultData" to JsonPrimitive(result.resultData),
                    )
                )
            )
            is WebViewFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
