/*
 * Checks PushState.initialized, then suspends until Firebase Messaging's token task completes,
 * with PushTokenCallback resuming the coroutine as TokenSuccess or PushTokenError. That PushResult
 * is mapped to an API success carrying the token text, or to an API error with the result's code
 * and message.
 */
package push

import android.app.Activity
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import com.google.firebase.messaging.FirebaseMessaging
import gpp.push.PushResult
import gpp.push.PushState
import gpp.push.PushTokenError
import gpp.push.TokenSuccess
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonPrimitive

/**
 * Push.getPushToken: the messaging token of this installation, after Push.init.
 */
class GetPushToken(
    private val state: PushState
) : suspend (Activity, PlatformRequest) -> PlatformResult {

    override suspend operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {
        // Before init the answer is code 997, and FirebaseMessaging is never touched.
        val result = if (!state.initialized) {
            Log.e("GPPPush", "NOT Initialized")
            PushTokenError(997, "Push Not initialized.")
        } else {
            suspendCancellableCoroutine<PushResult> { continuation ->
                val callback = PushTokenCallback(continuation)
                try {
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener(callback)
                        .addOnFailureListener(callback)
                } catch (e: Exception) {
                    // A synchronous throw from getInstance or the token call goes through the same
                    // failure path, so the coroutine still resumes, with code -1.
                    callback.onFailure(e)
                }
            }
        }

        return when (result) {
            is TokenSuccess -> PlatformResult.apiSuccess(0, "success", JsonPrimitive(result.token))
            is PushTokenError -> PlatformResult.apiError(result.code, result.message)
        }
    }
}
