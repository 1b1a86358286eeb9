/*
 * Holds the Play Games client id and drives setup and sign-in. initialize checks the activity and
 * id, stores the id and starts the Play Games SDK. login needs a stored id, then suspends until an
 * authentication check on the activity completes and its listener resumes the coroutine.
 */
package app.gpgs.bridge

import android.app.Activity
import android.util.Log
import app.tasks.CompleteListener
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.PlayGamesSdk
import kotlinx.coroutines.suspendCancellableCoroutine

class GPGSManager {

    /**
     * Empty until initialize accepts an id; login refuses to run while it stays empty.
     */
    internal var clientId = ""

    fun initialize(activity: Activity, clientId: String): InitResult {
        if (activity.isDestroyed || activity.isFinishing) {
            Log.e("GPPGPGS", "Activity is invalid")
            return InitFailure(
                code = 390000001,
                message = "Activity is destroyed or finishing"
            )
        }

        if (clientId.isEmpty()) {
            return InitFailure(
                code = -3,
                message = "Configuration error: Invalid parameters"
            )
        }

        // Stored before the SDK call, so it stays set even if that call throws.
        this.clientId = clientId

        try {
            PlayGamesSdk.initialize(activity)
        } catch (e: Exception) {
            return InitFailure(
                code = -3,
                message = "Failed to initialize: ${e.message}"
            )
        }

        return InitSuccess()
    }

    suspend fun login(activity: Activity): LoginResult {
        if (activity.isDestroyed || activity.isFinishing) {
            Log.e("GPPGPGS", "Activity is invalid")
            return LoginFailure(
                code = 390000001,
                message = "Activity is destroyed or finishing"
            )
        }

        if (clientId.isEmpty()) {
            return LoginFailure(
                code = -3,
                message = "GPGS not initialized. Call init() first."
            )
        }

        // CompleteListener receives this manager, the activity, the sign-in client and the
        // continuation; the coroutine stays suspended until it is resumed there.
        return suspendCancellableCoroutine { continuation ->
            val gamesSignInClient = PlayGames.getGamesSignInClient(activity)
            gamesSignInClient.isAuthenticated
                .addOnCompleteListener(CompleteListener(this, activity, gamesSignInClient, continuation, 7))
        }
    }

    companion object {
        @Volatile
        var instance: GPGSManager? = null
            get() = field ?: GPGSManager().also { field = it }
    }
}
