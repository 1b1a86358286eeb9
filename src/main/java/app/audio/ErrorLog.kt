package app.audio

import app.webview.WebViewResultHandler

/** Holds the handler that the open GPPWebViewActivity answers; set by InAppBrowserActivity.open. */
object ErrorLog {
    @Volatile
    @JvmField
    var pendingCallback: WebViewResultHandler? = null
}
