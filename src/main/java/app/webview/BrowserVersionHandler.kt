/*
 * Answers a bridge request with a browser's version. The package name is decoded from the request
 * parameters and looked up through CommonUtils, and the outcome becomes either an apiSuccess
 * string or an apiError with code -1 carrying the exception text.
 */
package app.webview

import android.app.Activity
import android.util.Log
import app.common.CommonUtils
import app.params.BrowserVersionParams
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json

/** Returns the version of the browser named by the request's package name, or an empty string. */
internal class BrowserVersionHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        // Decoding runs outside the try, so parameters that fail to decode throw out of invoke
        // rather than becoming an apiError.
        val packageName =
            Json.decodeFromJsonElement(BrowserVersionParams.serializer(), request.parameters).packageName
        val result = try {
            // A null lookup and an empty version both answer "", so the caller cannot tell them
            // apart.
            val version = CommonUtils.getBrowserVersion(activity, packageName) ?: ""
            StringSuccess(version)
        } catch (e: Exception) {
            Log.e("GPPWebViewService", "Failed to get browser version", e)
            StringFailure("Failed to get browser version: ${e.message}")
        }
        return when (result) {
            is StringSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is StringFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
