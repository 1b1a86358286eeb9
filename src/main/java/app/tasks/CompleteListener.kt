package app.tasks

import android.app.Activity
import android.util.Log
import app.gpgs.bridge.GPGSManager
import app.gpgs.bridge.LoginFailure
import app.gpgs.bridge.LoginResult
import app.gpgs.bridge.LoginSuccess
import app.gpgs.bridge.SignInData
import com.google.android.gms.games.AuthenticationResult
import com.google.android.gms.games.GamesSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The Play Games sign-in chain of GPGSManager.login. The authentication check that login starts
 * ([CHECK_AUTHENTICATION]) signs the player in when they are not authenticated yet; the sign-in's
 * answer ([SIGN_IN]) ends the login when the player is still not authenticated. An authenticated
 * player's server-side access is then requested for the manager's client id, and the login
 * resumes with the server auth code.
 */
class CompleteListener(
    private val manager: GPGSManager,
    private val activity: Activity,
    private val client: GamesSignInClient,
    private val continuation: CancellableContinuation<LoginResult>,
    private val kind: Int,
) : OnCompleteListener<AuthenticationResult> {

    override fun onComplete(task: Task<AuthenticationResult>) {
        val authenticated = task.isSuccessful && task.result.isAuthenticated
        when {
            authenticated -> requestServerSideAccess()
            kind == CHECK_AUTHENTICATION -> signIn()
            else -> {
                Log.e("GPPGPGS", "Sign-in failed: ${task.exception?.message}")
                continuation.resume(
                    LoginFailure(
                        code = -1,
                        message = task.exception?.message?.let { "GPGS sign-in failed ($it)" }
                            ?: "GPGS sign-in failed: player is not authenticated",
                    )
                )
            }
        }
    }

    /** The sign-in shows its screen over the activity, so a finishing activity ends the login. */
    private fun signIn() {
        if (activity.isDestroyed || activity.isFinishing) {
            Log.e("GPPGPGS", "Activity is invalid")
            continuation.resume(LoginFailure(code = 390000001, message = "Activity is destroyed or finishing"))
            return
        }
        client.signIn()
            .addOnCompleteListener(CompleteListener(manager, activity, client, continuation, SIGN_IN))
    }

    private fun requestServerSideAccess() {
        client.requestServerSideAccess(manager.clientId, false).addOnCompleteListener { access ->
            val code = if (access.isSuccessful) access.result else null
            continuation.resume(
                if (code != null) {
                    LoginSuccess(SignInData(serverAuthCode = code))
                } else {
                    Log.e("GPPGPGS", "Server side access failed: ${access.exception?.message}")
                    LoginFailure(
                        code = -2,
                        message = access.exception?.message?.let { "Failed to get server auth code ($it)" }
                            ?: "Failed to get server auth code",
                    )
                }
            )
        }
    }

    companion object {
        /** Listens to GamesSignInClient.isAuthenticated(), as GPGSManager.login passes it. */
        const val CHECK_AUTHENTICATION = 7

        /** Listens to GamesSignInClient.signIn(). */
        const val SIGN_IN = 8
    }
}
