/*
 * Answers a bridge request, ignoring its parameters, with true when CommonUtils names a supported
 * browser package and false otherwise. Exceptions become apiError with code -1.
 */
package app.webview

import android.app.Activity
import android.util.Log
import app.common.CommonUtils
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/** Reports whether a supported browser package is available. */
internal class CheckSupportBrowserHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        val result = try {
            val supportBrowserPackage = CommonUtils.getSupportBrowserPackage(activity)
            // Null and empty package names both count as unsupported, and unlike the CustomTab
            // check there is no fallback to supportsCustomTab.
            val isSupported = !supportBrowserPackage.isNullOrEmpty()
            BoolSuccess(isSupported)
        } catch (e: Exception) {
            Log.e("GPPWebViewService", "Failed to check support browser", e)
            BoolFailure("Failed to check support browser: ${e.message}")
        }
        return when (result) {
            is BoolSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is BoolFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
