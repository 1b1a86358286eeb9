/*
 * Opens the popup web view for a platform request by passing all its parameters, encoded as one
 * JSON string, to the opener. A success is mapped to resultCode and resultData fields, and a
 * failure to an API error with code -1.
 */
package app.webview

import android.app.Activity
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class ShowPopupCoroutine(
    private val opener: WebViewOpener,
) : suspend (Activity, PlatformRequest) -> PlatformResult {
    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult =
        when (val opened = opener.openWebView(
            context = activity,
            dataJson = Json.encodeToString(JsonElement.serializer(), request.parameters),
        )) {
            is WebResultSuccess -> PlatformResult.apiSuccess(
                JsonObject(
                    mapOf(
                        "resultCode" to JsonPrimitive(opened.ResultCode),
                        "resultData" to JsonPrimitive(opened.ResultData),
                    )
                )
            )
            is WebResultFailure -> PlatformResult.apiError(-1, opened.message)
        }
}
