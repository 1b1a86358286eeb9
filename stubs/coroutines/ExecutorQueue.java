// Stand-in for kotlinx-coroutines' internal LimitedDispatcher (unreachable here): what its worker
// (DispatchRunnable kind 17) calls.
package coroutines;

import coroutinequeue.ExecutorTask;

public class ExecutorQueue {
    public boolean isDispatchNeeded(ExecutorTask task) {
        return false;
    }

    public void dispatch(ExecutorTask task, Runnable worker) {
    }
}
