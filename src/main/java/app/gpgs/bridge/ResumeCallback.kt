/*
 * Resumes a suspended continuation with a callback value chosen by kind: kinds 0 and 1 pass it on
 * as a LoginResult, any other kind wraps it as a token string.
 */
package app.gpgs.bridge

import gpp.push.TokenSuccess
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeCallback(
    private val continuation: CancellableContinuation<Any>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                continuation.resume(value as LoginResult)
            }

            1 -> {
                continuation.resume(value as LoginResult)
            }

            else -> {
                continuation.resume(TokenSuccess(value as String))
            }
        }
    }
}
