// Stand-in for Play services Tasks' continuation listener (unreachable here): its result task and continuation.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class ContinuationListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public CompletableTask result;
    public Continuation continuation;

    /**
     * Empty in this stub, unlike Play services, whose listener completes the result task with the
     * outcome.
     */
    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onCanceled() {
    }

    public interface Continuation {
        Object then(Task task) throws Exception;
    }
}
