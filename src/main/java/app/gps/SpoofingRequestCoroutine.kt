/*
 * The id picks the step. Id 0 passes the tag, the provider accessor and ProviderState.onMain to
 * RetryNotifier.waitAndRetry. Any other id reruns this class as id 0 under withTimeout(0x2710).
 */
package app.gps

import app.exit2.RetryNotifier
import coroutines.CoroutineBuilders
import coroutines.CoroutineScope

class SpoofingRequestCoroutine(@JvmField val tag: String?, @JvmField val id: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (id) {
            0 -> {
                // tag!! throws if the instance was built with a null tag.
                RetryNotifier.waitAndRetry(tag!!, ProviderAccessor.instance as () -> (suspend (String) -> Unit), ProviderState.onMain)
                return Unit
            }
            // Runs the request variant under a time limit.
            else -> return CoroutineBuilders.withTimeout(0x2710, SpoofingRequestCoroutine(tag, 0x0))
        }
    }
}
