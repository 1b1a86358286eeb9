// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.TaskCompletionSource): the
// side that completes a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {

    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    // The obfuscated names unreachable callers use (GamesConnectionStub, androidx.activity.e_2).
    public void a(Exception e) {
        setException(e);
    }

    public void b(T result) {
        setResult(result);
    }

    public boolean c(Exception e) {
        return task.complete(null, e);
    }
}
