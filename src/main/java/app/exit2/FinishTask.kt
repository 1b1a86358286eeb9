/*
 * Runs one step picked by kind: 0 awaits and returns the current activity reference from
 * ActivityHolder, 1 finishes that activity's task, 2 runs BackgroundTask(1) on the IO dispatcher,
 * and any other kind runs step 2 under a one-second limit, yielding null on timeout.
 */
package app.exit2

import app.background.BackgroundTask
import app.gps.ActivityHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal class FinishTask(private val kind: Int) {
    suspend fun run(): Any? {
        return when (kind) {
            // Waits for the reference to the current activity
            0 -> ActivityHolder.currentActivity.await()
            1 -> {
                // get() can give null, and then neither finish call runs.
                val activity = ActivityHolder.currentActivity.await().get()
                activity?.finishAffinity()
                activity?.finishAndRemoveTask()
                Unit
            }
            2 -> {
                withContext(Dispatchers.IO) {
                    BackgroundTask(1).run()
                }
                Unit
            }
            // Gives the background work at most one second
            else -> withTimeoutOrNull(1000L) {
                FinishTask(2).run()
            }
        }
    }
}
