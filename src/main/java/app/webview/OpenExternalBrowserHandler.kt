/*
 * Decodes a url from the bridge request and fires an ACTION_VIEW intent for it from the activity.
 * It answers apiSuccess(true) once the launch call returns, or apiError with code -1 when the
 * launch throws.
 */
package app.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.params.ExternalBrowserParams
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json

/** Opens the url from the request parameters in an external browser. */
internal class OpenExternalBrowserHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        // Decoding runs before the try, so parameters that fail to decode throw out of invoke
        // instead of producing an apiError.
        val url = Json.decodeFromJsonElement(ExternalBrowserParams.serializer(), request.parameters).url
        val result = try {
            Log.d("GPPWEBVIEW 2.0.0", "openExternalBrowser url : $url")
            // Launch failures, such as no app handling the url, are logged here and rethrown, so
            // they answer apiError(-1) below.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(intent)
            } catch (e: Exception) {
                Log.e("GPPWebViewHandler 2.0.0", "openExternalBrowser exception: ${e.message}")
                throw e
            }
            // True only means startActivity returned without throwing, and nothing here waits for
            // the browser to load the page.
            BoolSuccess(true)
        } catch (e: Exception) {
            // A launch failure reaches here after the inner catch has already logged it, so it is
            // logged twice under two tags.
            Log.e("GPPWebViewService", "Failed to open external browser", e)
            BoolFailure("Failed to open external browser: ${e.message}")
        }
        return when (result) {
            is BoolSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is BoolFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
