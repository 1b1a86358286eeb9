/*
 * On back-key release, steps the fragment's web view back one page, or reports "999" with "{}"
 * once no history remains.
 */
package app.webview

import android.view.KeyEvent
import android.view.View

class BackKeyListener(val fragment: WebViewFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            return if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
                true
            } else {
                fragment.resultCallback.invoke("999", "{}")
                true
            }
        }
        // The back key's down press is consumed too, so the system never handles it.
        return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN
    }
}
