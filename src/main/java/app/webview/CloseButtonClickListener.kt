package app.webview

import android.view.View

/** Close button of [WebViewFragment]: closes the page with "999". */
class CloseButtonClickListener(val fragment: WebViewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.resultCallback.invoke("999", "{}")
    }
}
