package app.webview

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.browser.InAppBrowser
import app.customtab.CustomTab
import com.callaro.gppwebview.GPPCustomTabActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.cancellation.CancellationException

/**
 * Opens a CustomTab or an in-app WebView and suspends until the registered
 * callback resumes with the result. Failures are logged and returned as
 * [WebViewFailure] or [WebResultFailure].
 */
class WebViewOpener {

    suspend fun openCustomTab(
        activity: Activity,
        url: String,
        callbackScheme: String,
        useUnSupportBrowser: Boolean,
    ): WebViewResult = try {
        // Suspends until the handler stored in CustomTab.callback resumes it. The handler is set
        // before the activity starts, so an early result finds it.
        suspendCancellableCoroutine { cont ->
            CustomTab.callback = WebViewResultHandler(cont, 12)
            val intent = Intent(activity, GPPCustomTabActivity::class.java).apply {
                putExtra("url", url)
                putExtra("callbackScheme", callbackScheme)
                putExtra("useUnSupportBrowser", useUnSupportBrowser)
            }
            // startActivityForResult is deprecated. REQUEST_CUSTOMTAB (200) tags the result this
            // launch returns.
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, REQUEST_CUSTOMTAB)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Other exceptions thrown while launching, or resumed into the coroutine, end here as
        // WebViewFailure.
        Log.e("GPPWebViewService", "Failed to open CustomTab", e)
        WebViewFailure("Failed to open CustomTab: ${e.message}")
    }

    /**
     * Same pattern as openCustomTab, but the handler goes straight to InAppBrowser.open
     * and failures become WebResultFailure.
     */
    suspend fun openWebView(context: Activity, dataJson: String): WebResult = try {
        suspendCancellableCoroutine { cont ->
            InAppBrowser.open(context, dataJson, WebViewResultHandler(cont, 13))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("GPPWebViewService", "Failed to open WebView", e)
        WebResultFailure("Failed to open WebView: ${e.message}")
    }

    companion object {
        private const val REQUEST_CUSTOMTAB = 200

        /** Shared instance. */
        @Volatile
        @JvmField
        var instance: WebViewOpener? = null
    }
}
