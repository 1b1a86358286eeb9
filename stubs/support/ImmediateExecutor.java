// Stand-in for Play services Tasks' immediate executor (unreachable here): runs each command on the caller.
package support;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
