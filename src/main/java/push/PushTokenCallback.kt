/*
 * One object serves as both listeners on the token task, so whichever fires resumes the single
 * continuation. An exception with no message gets the fallback text "Failed to get token".
 */
package push

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import gpp.push.PushResult
import gpp.push.PushTokenError
import gpp.push.TokenSuccess
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes Push.getPushToken with the token, or with code -1 when the token request fails.
 */
internal class PushTokenCallback(
    private val continuation: CancellableContinuation<PushResult>
) : OnSuccessListener<String>, OnFailureListener {

    override fun onSuccess(result: String) {
        continuation.resume(TokenSuccess(result))
    }

    override fun onFailure(e: Exception) {
        Log.e("GPPPush", "Failed to get push token: ${e.message}")
        // Code -1 separates a failed token request from the 997 not-initialized error.
        continuation.resume(PushTokenError(-1, e.message ?: "Failed to get token"))
    }
}
