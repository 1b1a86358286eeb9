/*
 * Answers a bridge request, whose parameters are ignored, with a boolean telling whether a
 * CustomTab can be used. Any exception from the CommonUtils checks becomes apiError with code -1
 * and a message carrying the exception text.
 */
package app.webview

import android.app.Activity
import android.util.Log
import app.common.CommonUtils
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.JsonPrimitive

/** Reports whether a CustomTab can be shown, either through a supported browser or directly. */
internal class CheckCustomTabHandler : (Activity, PlatformRequest) -> PlatformResult {
    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult {
        val result = try {
            val supportBrowserPackage = CommonUtils.getSupportBrowserPackage(activity)
            // This short-circuits, so supportsCustomTab runs only when no supported browser
            // package is found. For example, an empty package name with supportsCustomTab
            // returning true still answers true.
            val isSupported = !supportBrowserPackage.isNullOrEmpty() || CommonUtils.supportsCustomTab(activity)
            BoolSuccess(isSupported)
        } catch (e: Exception) {
            Log.e("GPPWebViewService", "Failed to check CustomTab support", e)
            BoolFailure("Failed to check CustomTab support: ${e.message}")
        }
        return when (result) {
            is BoolSuccess -> PlatformResult.apiSuccess(JsonPrimitive(result.value))
            is BoolFailure -> PlatformResult.apiError(-1, result.message)
        }
    }
}
