// Stand-in for a kotlinx-coroutines internal context constant (unreachable here): the empty coroutine context.
package coroutinecontext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CoroutineDispatchers {
    public static final Object Default = EmptyCoroutineContext.INSTANCE;
}
