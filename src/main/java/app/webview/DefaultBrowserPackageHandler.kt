/*
 * Answers a bridge request, ignoring its parameters, with the default browser's package name as a
 * JSON string, or with apiError code -1 and the exception text when the lookup throws.
 */
package app.webview

import android.app.Activity
import android.util.Log
import app.common.CommonUtils
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/** Returns the package name of the default browser, or an empty string. */
internal class DefaultBrowserPackageHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        val result = try {
            // A null result becomes "", so callers cannot tell a missing default browser from an
            // empty name.
            val packageName = CommonUtils.getDefaultBrowserPackage(activity) ?: ""
            StringSuccess(packageName)
        } catch (e: Exception) {
            Log.e("GPPWebViewService", "Failed to get default browser package", e)
            StringFailure("Failed to get default browser package: ${e.message}")
        }
        return when (result) {
            is StringSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is StringFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
