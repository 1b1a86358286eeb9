/*
 * Creates registrations keyed by name and delivers data to a handler that may not be registered
 * yet, retrying once after a one-second wait.
 */
package app.exit2

import app.gps.EmptyHandler
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object RetryNotifier {
    fun newRegistration(name: String, listen: Boolean): Pair<String, Registration> =
        name to Registration().apply {
            this.name = name
            this.listen = listen
            listeners = ArrayList()
        }

    suspend fun waitAndRetry(data: String, retryFunc: () -> (suspend (String) -> Unit), onMain: Boolean) {
        // Gives the handler one more second to be registered
        if (retryFunc() == EmptyHandler) {
            delay(1000)
        }
        // retryFunc is asked again instead of reusing the first answer, so a handler registered
        // during the delay is picked up; if it is still EmptyHandler, the data is dropped.
        val handler = retryFunc()
        if (handler == EmptyHandler) return
        // Waits at most one second for the current activity
        val reference = withTimeoutOrNull(1000L) { FinishTask(0).run() } as WeakReference<*>?
        withContext(if (onMain) Dispatchers.Main else Dispatchers.IO) {
            // The handler runs on the main thread or the IO pool, as onMain says, once the
            // activity wait above ends or times out.
            handler(data)
        }
    }
}
