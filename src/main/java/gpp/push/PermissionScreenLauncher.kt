package gpp.push

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.callaro.gpppush.GPPPermissionActivity
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Opens GPPPermissionActivity, which answers through the state's pendingCallback. If the screen
 * can't be started, the waiting request ends with code -1.
 */
internal class PermissionScreenLauncher(
    private val activity: Activity,
    private val state: PushState,
    private val continuation: CancellableContinuation<PushOutcome>
) : Runnable {

    override fun run() {
        try {
            activity.startActivity(Intent(activity, GPPPermissionActivity::class.java))
        } catch (e: Exception) {
            state.pendingCallback = null
            Log.e("GPPPush", "Failed to get push permission: ${e.message}")
            continuation.resume(PermissionError(-1, e.message ?: "Failed to request permission"))
        }
    }
}
