// Stand-in for kotlinx-coroutines-android's HandlerDispatcher as a type (unreachable here).
package coroutineshandler;

import coroutines.ResumeDispatcher;

public abstract class HandlerDispatcher extends ResumeDispatcher {
}
