// Stand-in for Guava's SequentialExecutor state (unreachable here): the queue, run state and drain count its
// worker (DispatchRunnable kind 13) reads.
package app.async;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class SequentialExecutor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long sequence;
}
