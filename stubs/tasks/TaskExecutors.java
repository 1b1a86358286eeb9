// Stand-in for Play services' TaskExecutors (unreachable here): the immediate executor.
package tasks;

import support.ImmediateExecutor;

public final class TaskExecutors {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();
}
