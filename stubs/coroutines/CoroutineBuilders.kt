// Stand-in for kotlinx-coroutines' builders in the form the GPS check calls them (scope and block passed as
// arguments; unreachable here): each hands on to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

typealias Deferred = kotlinx.coroutines.Deferred<Any?>

object CoroutineBuilders {
    fun async(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?): Deferred = scope.async { block(this) }

    suspend fun awaitAll(deferreds: List<Deferred>): List<Any?> = deferreds.awaitAll()

    suspend fun withTimeout(timeMillis: Int, block: suspend (CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.withTimeout(timeMillis.toLong()) { block(this) }
}
