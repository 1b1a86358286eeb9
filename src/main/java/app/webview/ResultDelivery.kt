package app.webview

import android.app.Activity
import app.audio.WebViewPopup
import app.customtab.CustomTab

/**
 * Runs on the UI thread for [UiRunner]: hands (code, data) to the screen's pending handler,
 * clears it, and closes the screen. Argument order per kind, as UiRunner passes them:
 * 3 (data, custom tab activity, code), 4 (web view activity, data, code), 5 (fragment, data, code).
 */
internal class ResultDelivery(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val pending = CustomTab.callback
                CustomTab.callback = null
                pending?.resumeWithResult(third as String, first as String)
                (second as Activity).finish()
            }
            4 -> {
                val pending = WebViewPopup.pendingCallback
                WebViewPopup.pendingCallback = null
                pending?.resumeWithResult(third as String, second as String)
                (first as Activity).finish()
            }
            else -> {
                val fragment = first as WebViewFragment
                fragment.resultCallback.invoke(third as String, second as String)
                fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }
    }
}
