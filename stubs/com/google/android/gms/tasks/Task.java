// Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task): a result that arrives
// later; listeners run on the thread that completes it, or at once when it is already complete.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {

    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /** Nothing cancels a task here. */
    public boolean isCanceled() {
        return false;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A failed task throws IllegalStateException wrapping its error here, unlike Play
            // services, which throws RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        // Play services runs listeners added without an executor on the main thread; here
        // Runnable::run calls them on the thread that completes the task.
        return addOnSuccessListener(Runnable::run, listener);
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        whenComplete(() -> executor.execute(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        }));
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(Runnable::run, listener);
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        }));
        return this;
    }

    /** Nothing cancels a task here, so the listener is never called. */
    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return this;
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    boolean complete(T value, Exception error) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
