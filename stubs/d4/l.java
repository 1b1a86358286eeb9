// Stand-in for Play services Tasks' task implementation, merged name l (unreachable here): the two chaining
// calls e_2 kind 26 makes.
package d4;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class l extends Task {
    public Task continueWithTask(Executor executor, Object continuation) {
        return new l();
    }

    public Task continueWith(Executor executor, Object continuation) {
        return new l();
    }
}
