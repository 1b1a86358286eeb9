// Stand-in for Play services Tasks' completion listeners, merged under TaskCallback (unreachable here).
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class TaskCallback implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public Object lock;
    public Object delegate;

    @Override
    public void onSuccess(Object value) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onCanceled() {
    }
}
