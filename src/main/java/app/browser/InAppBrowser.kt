package app.browser

import android.app.Activity
import android.content.Intent
import app.audio.WebViewPopup
import app.webview.WebViewResultHandler
import com.callaro.gppwebview.GPPWebViewActivity

/** Starts the in-app web view screen and answers intent lookups for urls. */
object InAppBrowser {
    /** Keeps [callback] for GPPWebViewActivity, which answers it, and starts the screen with [dataJson]. */
    @JvmStatic
    fun open(activity: Activity, dataJson: String, callback: WebViewResultHandler) {
        WebViewPopup.pendingCallback = callback
        activity.startActivity(Intent(activity, GPPWebViewActivity::class.java).putExtra("dataJson", dataJson))
    }

    /** True when an installed app handles [url] (a plain url or an intent: URI). */
    @JvmStatic
    fun isIntentAvailable(activity: Activity, url: String): Boolean =
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).resolveActivity(activity.packageManager) != null
}
