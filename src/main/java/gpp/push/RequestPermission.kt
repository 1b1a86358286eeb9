/*
 * Asks for the notification permission and suspends until the user answers, returning whether it
 * was granted. PushState must be initialized first. Below API 33, or when the permission is
 * already held, it answers granted at once without showing anything. The suspended call is tied to
 * the answer through state.pendingCallback, a one-shot callback that resumes it, and the prompt is
 * started on the UI thread through PermissionScreenLauncher.
 */
package gpp.push

import android.app.Activity
import android.os.Build
import android.util.Log
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonPrimitive

internal class RequestPermission(
    private val state: PushState
) : suspend (Activity, PlatformRequest) -> PlatformResult {

    override suspend operator fun invoke(activity: Activity, req: PlatformRequest): PlatformResult {

        val result = when {
            // Checked before the activity, so an uninitialized push gives 997 even for a finishing
            // activity.
            !state.initialized -> {
                Log.e("GPPPush", "NOT Initialized")
                PermissionError(997, "Push Not initialized.")
            }
            activity.isDestroyed || activity.isFinishing -> {
                Log.e("GPPPush", "Activity is invalid")
                PermissionError(390000001, "Activity is destroyed or finishing")
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val permissionState = androidx.core.content.ContextCompat.checkSelfPermission(
                    activity.baseContext,
                    android.Manifest.permission.POST_NOTIFICATIONS
                )

                if (permissionState == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    PermissionGranted(true)
                } else {
                    // 권한 요청 (Coroutine으로 대기)
                    suspendCancellableRequest(activity)
                }
            }
            else -> {
                PermissionGranted(true)
            }
        }

        // Every granted result, true or false, is reported as success code 0; only PermissionError
        // becomes an API error.
        return when (result) {
            is PermissionGranted ->
                PlatformResult.apiSuccess(
                    0,
                    "success",
                    JsonPrimitive(result.granted)
                )
            is PermissionError ->
                PlatformResult.apiError(result.code, result.message)
        }
    }

    private suspend fun suspendCancellableRequest(activity: Activity): PushOutcome {
        return suspendCancellableCoroutine { continuation ->
            // 콜백 등록
            state.pendingCallback = { granted: Boolean ->
                // Cleared first, so a second answer cannot resume the request again.
                state.pendingCallback = null
                continuation.resume(PermissionGranted(granted))
            }

            try {
                // runOnUiThread runs the launcher at once when called on the UI thread and posts
                // it otherwise.
                activity.runOnUiThread(PermissionScreenLauncher(activity, state, continuation))
            } catch (e: Exception) {
                // Clearing the callback before resuming stops a late answer from resuming the
                // continuation a second time.
                state.pendingCallback = null
                Log.e("GPPPush", "Failed to get push permission: ${e.message}")
                continuation.resume(PermissionError(-1, e.message ?: "Failed to request permission"))
            }

            // 코루틴 취소 시 콜백 제거
            continuation.invokeOnCancellation {
                state.pendingCallback = null
            }
        }
    }
}
