package app.audio

import app.webview.WebViewResultHandler

/** Holds the handler that the open GPPWebViewActivity answers; set by InAppBrowser.open. */
object WebViewPopup {
    @Volatile
    @JvmField
    var pendingCallback: WebViewResultHandler? = null
}
