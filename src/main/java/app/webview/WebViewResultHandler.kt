package app.webview

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Pending answer of a web view (type 13) or custom tab (type 12) screen: resumes the waiting
 * opener once with the screen's result code and data.
 */
class WebViewResultHandler(
    private val continuation: CancellableContinuation<*>,
    private val responseType: Int,
) {
    fun resumeWithResult(resultCode: String, resultData: String) {
        @Suppress("UNCHECKED_CAST")
        val pending = continuation as CancellableContinuation<Any>
        if (responseType == 12) {
            pending.resume(SuccessResult(resultCode, resultData))
        } else {
            pending.resume(WebResultSuccess(resultCode, resultData))
        }
    }
}
