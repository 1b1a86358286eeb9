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
    override fun invoke(resultCode: String, resultData: String) {
        when (kind) {
            Kind.CUSTOM_TAB -> {
                val activity = target as GPPCustomTabActivity
                // Each kind passes the strings in its own order with its own trailing number (see
                // ResultDelivery).
                activity.runOnUiThread(ResultDelivery(resultData, activity, resultCode, 3))
            }
            Kind.WEB_VIEW -> {
                val activity = target as GPPWebViewActivity
                activity.runOnUiThread(ResultDelivery(activity, resultData, resultCode, 4))
            }
            Kind.FRAGMENT -> {
                val fragment = target as WebViewFragment
                // A detached fragment has no activity, so nothing is posted.
                fragment.activity?.runOnUiThread(ResultDelivery(fragment, resultData, resultCode, 5))
            }
        }
    }
}
