package app.webview

import com.callaro.gppwebview.GPPCustomTabActivity
import com.callaro.gppwebview.GPPWebViewActivity

/** Posts the received pair of strings to the UI thread of the target activity or fragment. */
internal class UiRunner(
    private val kind: Kind,
    private val target: Any,
) : (String, String) -> Unit {

    enum class Kind { CUSTOM_TAB, WEB_VIEW, FRAGMENT }

    /**
     * The work is posted to run later on the UI thread, not run during this call.
     */
    override fun invoke(p1: String, p2: String) {
        when (kind) {
            Kind.CUSTOM_TAB -> {
                val activity = target as GPPCustomTabActivity
                // Each kind passes the strings in its own order with its own trailing number; keep
                // them as written.
                activity.runOnUiThread(ResultDelivery(p2, activity, p1, 3))
            }
            Kind.WEB_VIEW -> {
                val activity = target as GPPWebViewActivity
                activity.runOnUiThread(ResultDelivery(activity, p2, p1, 4))
            }
            Kind.FRAGMENT -> {
                val fragment = target as WebViewFragment
                // A detached fragment has no activity, so nothing is posted.
                fragment.activity?.runOnUiThread(ResultDelivery(fragment, p2, p1, 5))
            }
        }
    }
}
