package app.customtab

import app.webview.WebViewResultHandler

/** Holds the handler that the open GPPCustomTabActivity answers; set by WebViewOpener.openCustomTab. */
object CustomTab {
    @Volatile
    @JvmField
    var callback: WebViewResultHandler? = null
}
