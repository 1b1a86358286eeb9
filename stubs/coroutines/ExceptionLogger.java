// Stand-in for kotlinx-coroutines' handleCoroutineException (unreachable here): hands on to kotlinx.coroutines.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class ExceptionLogger {
    public static void handleException(Throwable exception, Object context) {
        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) context, exception);
    }
}
