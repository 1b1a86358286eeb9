package app.webview

import android.view.MotionEvent
import android.view.View

/** Gives the focus back to [root] on a touch, so its Back key listener keeps getting keys. */
class WebViewTouchListener(val root: View) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !root.hasFocus()) {
            root.requestFocus()
        }
        return false
    }
}
