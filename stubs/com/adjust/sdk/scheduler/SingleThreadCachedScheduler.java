// Stand-in for Adjust's SingleThreadCachedScheduler state (unreachable here): the queue and flags its worker
// (DispatchRunnable kind 21) reads.
package com.adjust.sdk.scheduler;

import java.util.ArrayList;
import java.util.List;

public class SingleThreadCachedScheduler {
    public final List queue = new ArrayList();
    public boolean isTeardown;
    public boolean isThreadProcessing;

    public void tryExecuteRunnable(Runnable runnable) {
        runnable.run();
    }
}
