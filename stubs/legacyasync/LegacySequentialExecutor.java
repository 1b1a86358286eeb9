// Stand-in for a second copy of Guava's SequentialExecutor state (unreachable here): what its worker
// (DispatchRunnable kind 22) reads.
package legacyasync;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class LegacySequentialExecutor {
    public static final Logger logger = Logger.getLogger(LegacySequentialExecutor.class.getName());
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long sequence;
}
