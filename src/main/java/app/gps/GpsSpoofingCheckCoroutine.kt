/*
 * Runs a GPS spoofing check under a shared mutex. If the provider state no longer matches the
 * stored baseline, it starts a SpoofingRequestCoroutine with id 1 alongside FinishTask(3) and
 * waits for both. When the constructor flag is set, it then runs FinishTask(1) under
 * withTimeout(0x64) and throws ExitSignal.instance. The lock is released on every path, including
 * that throw.
 */
package app.gps

import app.exit2.ExitSignal
import app.exit2.FinishTask
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import coroutines.Deferred

/**
 * `it` chooses whether the check ends by throwing the exit signal or by returning Unit.
 */
class GpsSpoofingCheckCoroutine(@JvmField val it: Boolean) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val runTagAccessor = "GpsSpoofingProtection"
        val mutex = SpoofingCheckLock.mutex
        mutex.lock()
        try {
            val currentToken = ProviderState.current
            val firstDeferred: Deferred?
            if (currentToken != SpoofingCheckLock.baseline) {
                val firstTask = SpoofingRequestCoroutine(runTagAccessor, 0x1)
                firstDeferred = CoroutineBuilders.async(scope, firstTask)
            } else {
                firstDeferred = null
            }
            val secondTask: suspend (CoroutineScope) -> Any? = { FinishTask(0x3).run() }
            val secondDeferred = CoroutineBuilders.async(scope, secondTask)
            // listOfNotNull drops the null first deferred, so the wait covers one or two tasks.
            CoroutineBuilders.awaitAll(listOfNotNull(firstDeferred, secondDeferred))
            if (it) {
                val thirdTask: suspend (CoroutineScope) -> Any? = { FinishTask(0x1).run() }
                CoroutineBuilders.withTimeout(0x64, thirdTask)
                // Thrown inside the try, so the finally block still unlocks before the signal
                // propagates.
                throw ExitSignal.instance
            }
        }
        finally {
            mutex.unlock(null)
        }
        return Unit
    }
}
