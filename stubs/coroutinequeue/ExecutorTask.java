// Stand-in for kotlinx-coroutines' internal LimitedDispatcher task queue (unreachable here).
package coroutinequeue;

import coroutines.ExecutorQueue;

public class ExecutorTask {
    public ExecutorQueue queue;

    public Runnable nextTask() {
        return null;
    }
}
