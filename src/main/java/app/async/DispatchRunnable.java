/*
 * One Runnable type carries many unrelated small jobs, picked by the integer kind fixed at
 * construction. run switches on kind and casts owner and target to the types that branch expects,
 * so a mismatched kind and object pair fails with ClassCastException. The branches cover future
 * and task completion callbacks, coroutine resumption, serial executor workers that drain a shared
 * queue under its lock, socket read and write loops, billing timeout and listener notifications,
 * and, in the default branch, a service connection handshake. target can change: the worker kinds
 * and kind 17 overwrite it with the task they are running.
 */
package app.async;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.google.android.gms.internal.measurement.ze;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import billing.BillingClientCore;
import billing.BillingOutcome;
import billing.BillingResults;
import billing.BroadcastManager;
import billing.DetailsListener;
import billing.FutureCallback;
import billing.QueryListener;
import app.billing.BillingResponseHandler;
import consumers.ValueConsumer;
import coroutinequeue.ExecutorTask;
import coroutines.ExecutorQueue;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.android.HandlerDispatcher;
import dragging.DragHelper;
import fontcallbacks.TypefaceCallback;
import fontloading.FontRequestHolder;
import helpers.StringHelper;
import helpers.ValueNode;
import legacyasync.LegacySequentialExecutor;
import lifecycle.ActivityCallback;
import app.tracking.ActivityTracker;
import measurement.MeasurementFrontend;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.MeasurementStorage;
import measurement.TriggerUri;
import purchases.PurchasesListener;
import serviceconnection.ConnectionState;
import serviceconnection.ConnectionTask;
import support.Checks;
import support.ImmediateExecutor;
import tasks.CompletableTask;
import tasks.ContinuationListener;
import tasks.ListHolder;
import tasks.TaskCallback;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import viewstate.ViewStates;
import voice.AudioInterruptionListener;
import app.audio.AudioRecoveryTask;
import voice.ErrorLog;
import app.audio.NetworkHolder;
import app.audio.NetworkImpl;
import app.audio.TlsSocket;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch taken by run, drainSequentialQueue and toString. run has explicit cases
     * for 0 through 28, and any other value falls into its connection branch.
     */
    public final int kind;
    /**
     * Not final, because kinds 13, 22 and 17 replace it with each task they run. Kinds 13 and 22
     * clear it back to null after each task.
     */
    public Object target;
    /**
     * The object that holds the listener, executor or state the chosen branch works on.
     */
    public final Object owner;

    /**
     * The boolean is ignored. This overload takes owner before target, while the last constructor
     * takes target first.
     */
    public DispatchRunnable(int kind, Object owner, Object target, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * controller is not stored. The result always has kind 1, with the list as target and the
     * operation as owner.
     */
    public DispatchRunnable(androidx.fragment.app.j_2 controller, ArrayList arrayList, androidx.fragment.app.u0_2 operation) {
        this.kind = 1;
        this.target = arrayList;
        this.owner = operation;
    }

    /**
     * Always kind 18, with the behavior as owner and the view as target.
     */
    public DispatchRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean unused) {
        this.kind = 18;
        this.owner = swipeDismissBehavior;
        this.target = view;
    }

    /**
     * Leaves target null. For kinds 13 and 22 the drain loop fills it with each polled runnable.
     * For kind 13 owner must be a SequentialExecutor, and for kind 22 a LegacySequentialExecutor.
     */
    public DispatchRunnable(Executor executor, int kind) {
        this.kind = kind;
        this.owner = executor;
    }

    /**
     * An Error thrown by a task would otherwise leave runState at 4. The drain loop reads 4 as a
     * worker already running and exits without polling, so the state is reset to 1 under the queue
     * lock before the Error is rethrown.
     */
    private final void runJobGuarded() {
        try {
            drainSequentialQueue();
        } catch (Error e) {
            synchronized (((LegacySequentialExecutor) this.owner).queue) {
                ((LegacySequentialExecutor) this.owner).runState = 1;
            }
            throw e;
        }
    }

    /**
     * Same guard as runJobGuarded, applied to the SequentialExecutor drained by kind 13.
     */
    private final void runWorkerGuarded() {
        try {
            drainSequentialQueue();
        } catch (Error e) {
            synchronized (((SequentialExecutor) this.owner).queue) {
                ((SequentialExecutor) this.owner).runState = 1;
            }
            throw e;
        }
    }

    /**
     * Writer loop for kind 16. It blocks on the send queue's monitor until a packet arrives or the
     * socket closes. The packet is written and flushed after the synchronized block, so the
     * monitor is not held during network I/O.
     */
    private final void drainOutputStream() {
        try {
            sending:
            while (!((TlsSocket) this.owner).closed) {
                ArrayDeque sendQueue = ((TlsSocket) this.owner).sendQueue;
                byte[] packet;
                synchronized (sendQueue) {
                    // Both conditions are checked again after every wakeup, so a wakeup with no
                    // packet just waits again. InterruptedException is swallowed and the wait
                    // resumes.
                    while (!((TlsSocket) this.owner).closed && ((TlsSocket) this.owner).sendQueue.isEmpty()) {
                        try {
                            ((TlsSocket) this.owner).sendQueue.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                    // Closing takes priority over queued data. Once closed is set, any packets
                    // still in the queue are dropped unwritten.
                    if (((TlsSocket) this.owner).closed) {
                        return;
                    }
                    // remove cannot find the queue empty here: the wait loop only exits with
                    // closed false and a non-empty queue, and the lock is still held.
                    packet = (byte[]) ((TlsSocket) this.owner).sendQueue.remove();
                }
                // A null or zero-length packet skips this block and reaches the final flush and
                // return below.
                if (packet != null && packet.length != 0) {
                    while (true) {
                        try {
                            ((OutputStream) this.target).write(packet, 0, packet.length);
                            ((OutputStream) this.target).flush();
                            // After a successful write and flush, control returns to the outer
                            // loop to wait for the next packet.
                            continue sending;
                        } catch (SocketTimeoutException e) {
                            // Retry the write until the socket is closed
                            if (!((TlsSocket) this.owner).closed) {
                                continue;
                            }
                            // Once the socket is closed, the outer loop's condition is re-tested,
                            // and the writer exits.
                            continue sending;
                        }
                    }
                }
                // An empty packet flushes the stream and stops the writer
                ((OutputStream) this.target).flush();
                return;
            }
        } catch (IOException e) {
            // Any IOException from write or flush ends the writer after it is logged.
            ErrorLog.logError(e);
        }
    }

    /**
     * Worker body for kinds 13 and 22. Kind 13 drains a SequentialExecutor, and every other kind
     * drains a LegacySequentialExecutor, with the same steps. On its first pass under the queue
     * lock it exits if runState is already 4. Otherwise it increments sequence and sets runState
     * to 4. It then polls one runnable at a time from the head of the deque under the lock and
     * runs it outside the lock. When the queue is found empty, runState returns to 1.
     */
    public void drainSequentialQueue() {
        switch (this.kind) {
            case 13:
                boolean started = false;
                boolean interrupted = false;
                try {
                    while (true) {
                        ArrayDeque queue = ((SequentialExecutor) this.owner).queue;
                        synchronized (queue) {
                            // Done only on the first pass, so sequence and runState change once
                            // per drain, not once per task.
                            if (!started) {
                                SequentialExecutor sequentialExecutor = (SequentialExecutor) this.owner;
                                // Another worker already holds the executor, so this one leaves
                                // without touching the queue.
                                if (sequentialExecutor.runState == 4) {
                                    break;
                                }
                                sequentialExecutor.sequence++;
                                sequentialExecutor.runState = 4;
                                started = true;
                            }
                            Runnable runnable = (Runnable) ((SequentialExecutor) this.owner).queue.poll();
                            // Keeps the running task visible to toString. The finally block below
                            // clears it, so an idle worker reports its state instead.
                            this.target = runnable;
                            // The empty poll and the switch to 1 happen in one lock hold. No other
                            // holder of the lock can see an empty queue while runState still reads
                            // 4.
                            if (runnable == null) {
                                ((SequentialExecutor) this.owner).runState = 1;
                                break;
                            }
                        }
                        // Thread.interrupted clears the flag before each task, so an interrupt
                        // left behind by one task is not seen by the next. The flags are OR-ed
                        // together and restored once the drain ends, whether it returns or throws.
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.target).run();
                        } catch (RuntimeException e) {
                            // A RuntimeException from a task is logged at SEVERE and the loop goes
                            // on. Errors pass through to the guard methods.
                            Logger logger = SequentialExecutor.logger;
                            Level level = Level.SEVERE;
                            String valueOf = String.valueOf((Runnable) this.target);
                            // 35 is the exact length of the fixed prefix "Exception while
                            // executing runnable ", including its trailing space.
                            StringBuilder sb = new StringBuilder(valueOf.length() + 35);
                            sb.append("Exception while executing runnable ");
                            sb.append(valueOf);
                            logger.log(level, sb.toString(), e);
                        } finally {
                            this.target = null;
                        }
                    }
                } catch (Throwable t) {
                    // Restore the interrupt before rethrowing, so the caller still sees it.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw t;
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return;
            default:
                // The LegacySequentialExecutor version of the kind 13 loop: the same start check,
                // polling, logging and interrupt handling.
                boolean legacyStarted = false;
                boolean legacyInterrupted = false;
                try {
                    while (true) {
                        ArrayDeque legacyQueue = ((LegacySequentialExecutor) this.owner).queue;
                        synchronized (legacyQueue) {
                            if (!legacyStarted) {
                                LegacySequentialExecutor legacySequentialExecutor = (LegacySequentialExecutor) this.owner;
                                if (legacySequentialExecutor.runState == 4) {
                                    break;
                                }
                                legacySequentialExecutor.sequence++;
                                legacySequentialExecutor.runState = 4;
                                legacyStarted = true;
                            }
                            Runnable legacyRunnable = (Runnable) ((LegacySequentialExecutor) this.owner).queue.poll();
                            this.target = legacyRunnable;
                            if (legacyRunnable == null) {
                                ((LegacySequentialExecutor) this.owner).runState = 1;
                                break;
                            }
                        }
                        legacyInterrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.target).run();
                        } catch (RuntimeException e) {
                            LegacySequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.target), e);
                        } finally {
                            this.target = null;
                        }
                    }
                } catch (Throwable t) {
                    if (legacyInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw t;
                }
                if (legacyInterrupted) {
                    Thread.currentThread().interrupt();
                }
                return;
        }
    }

    /**
     * Runs the job selected by kind. Each case returns without touching the others. Kinds 13, 16
     * and 22 hand off to the helper methods above.
     */
    @Override
    public final void run() {
        Object obj;
        int currentKind = this.kind;
        // Counts completed tasks for kind 17 only.
        int processed = 0;
        switch (currentKind) {
            // Finishes a trigger URI registration. A failure already recorded on the future, or
            // thrown while waiting on it, goes to onFailure. On success the future's value is
            // ignored, since only its completion matters.
            case 0:
                FutureCallback futureCallback = (FutureCallback) this.owner;
                ListenableFuture listenableFuture = (ListenableFuture) this.target;
                // Fast path: an AbstractFutureState exposes its failure directly, so no blocking
                // wait is needed.
                if (listenableFuture instanceof AbstractFutureState) {
                    Throwable failure = ((AbstractFutureState) listenableFuture).getFailure();
                    if (failure != null) {
                        futureCallback.onFailure(failure);
                        return;
                    }
                }
                try {
                    // Waits for completion without aborting on interrupt. An ExecutionException is
                    // unwrapped to its cause. A CancellationException, being a RuntimeException,
                    // reaches onFailure as is.
                    Uninterruptibles.getUninterruptibly(listenableFuture);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    futureCallback.onFailure(e);
                    return;
                }
                MeasurementFrontend frontend = (MeasurementFrontend) futureCallback.session;
                frontend.checkOnWorkerThread();
                MeasurementService measurementService = (MeasurementService) frontend.service;
                MeasurementStorage storage = measurementService.storage;
                MeasurementService.checkInitialized(storage);
                SparseArray timestamps = storage.getTriggerUriTimestamps();
                TriggerUri triggerUri = (TriggerUri) futureCallback.source;
                // put replaces any earlier timestamp for the same source, so each source keeps its
                // latest time. For example, stored {3→100} plus a trigger with source 3 and time
                // 250 gives {3→250}. A trigger with source 5 and time 90 would instead give
                // {3→100, 5→90}.
                timestamps.put(triggerUri.source, triggerUri.timestamp);
                MeasurementStorage storage2 = measurementService.storage;
                MeasurementService.checkInitialized(storage2);
                int size = timestamps.size();
                int[] sources = new int[size];
                long[] times = new long[size];
                // keyAt and valueAt walk the SparseArray in ascending key order by the same index,
                // so sources[i] and times[i] stay paired. {3→250, 5→90} becomes sources [3, 5] and
                // times [250, 90].
                for (int i = 0; i < timestamps.size(); i++) {
                    sources[i] = timestamps.keyAt(i);
                    times[i] = ((Long) timestamps.valueAt(i)).longValue();
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", sources);
                bundle.putLongArray("uriTimestamps", times);
                storage2.triggerUris.set(bundle);
                // The registration flags are reset before registerPendingTriggerUris is called.
                frontend.registering = false;
                frontend.attempts = 1;
                MeasurementLogger measurementLogger = measurementService.logger;
                MeasurementService.checkLoggerInitialized(measurementLogger);
                measurementLogger.verbose.log(triggerUri.uri, "Successfully registered trigger URI");
                frontend.registerPendingTriggerUris();
                return;
            // Removes the operation only if it is still in the list, then applies its view state.
            // If the operation was already removed, nothing happens, so the state is applied at
            // most once for each list entry.
            case 1:
                ArrayList arrayList = (ArrayList) this.target;
                androidx.fragment.app.u0_2 operation = (androidx.fragment.app.u0_2) this.owner;
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    ViewStates.applyState(operation.c.P, operation.a);
                    return;
                }
                return;
            // resumeUndispatched resumes the continuation on the current thread instead of going
            // through the dispatcher's dispatch. Kind 2 keeps the continuation in owner, and kind
            // 3 keeps it in target.
            case 2:
                ((CancellableContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.target, Unit.INSTANCE);
                return;
            // Same resumption as kind 2, with the continuation and dispatcher fields swapped.
            case 3:
                ((CancellableContinuation) this.target).resumeUndispatched((HandlerDispatcher) this.owner, Unit.INSTANCE);
                return;
            // Applies a continuation to a finished task. A cancelled source cancels the result
            // without calling the continuation. Otherwise the continuation's return value, or the
            // exception it throws, completes the result.
            case 4:
                Task task = (Task) this.target;
                if (task.isCanceled()) {
                    ((ContinuationListener) this.owner).result.setCanceled();
                    return;
                }
                try {
                    obj = ((ContinuationListener) this.owner).continuation.then(task);
                } catch (TaskExecutionException e) {
                    // An Error or null cause fails the instanceof test, so the wrapper itself is
                    // stored.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) this.owner).result.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationListener) this.owner).result.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationListener) this.owner).result.setException(e);
                    return;
                }
                ((ContinuationListener) this.owner).result.setResult(obj);
                return;
            // The continuation returns a Task, and the result follows that task instead of a plain
            // value. Unlike kind 4, a cancelled source is not checked here; the continuation
            // receives it.
            case 5:
                ContinuationListener continuationListener = (ContinuationListener) this.owner;
                Task continuationTask;
                try {
                    continuationTask = (Task) continuationListener.continuation.then((Task) this.target);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationListener.result.setException((Exception) e.getCause());
                        return;
                    } else {
                        continuationListener.result.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    continuationListener.result.setException(e);
                    return;
                }
                // A null Task would leave the result pending forever, so it is failed with a
                // NullPointerException.
                if (continuationTask == null) {
                    continuationListener.result.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The same listener is registered for success, failure and cancellation on
                // TaskExecutors.immediate. Whichever outcome the returned task reaches is passed
                // on to the result.
                ImmediateExecutor immediateExecutor = TaskExecutors.immediate;
                continuationTask.addOnSuccessListener(immediateExecutor, continuationListener);
                continuationTask.addOnFailureListener(immediateExecutor, continuationListener);
                continuationTask.addOnCanceledListener(immediateExecutor, continuationListener);
                return;
            // Kinds 6 to 8 call the listener while holding the callback's lock. If the delegate
            // has been set to null, the call is skipped.
            case 6:
                TaskCallback completeCallback = (TaskCallback) this.owner;
                synchronized (completeCallback.lock) {
                    OnCompleteListener onCompleteListener = (OnCompleteListener) completeCallback.delegate;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) this.target);
                    }
                }
                return;
            case 7:
                TaskCallback failureCallback = (TaskCallback) this.owner;
                synchronized (failureCallback.lock) {
                    OnFailureListener onFailureListener = (OnFailureListener) failureCallback.delegate;
                    if (onFailureListener != null) {
                        // A failure callback expects the task to hold an exception, and that is
                        // checked before the listener is called.
                        Exception exception = ((Task) this.target).getException();
                        Checks.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            case 8:
                TaskCallback successCallback = (TaskCallback) this.owner;
                synchronized (successCallback.lock) {
                    OnSuccessListener onSuccessListener = (OnSuccessListener) successCallback.delegate;
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(((Task) this.target).getResult());
                    }
                }
                return;
            // The SuccessContinuation is kept in the lock field and applied to the task's result.
            // A thrown CancellationException cancels the outcome through onCanceled. A
            // TaskExecutionException with an Exception cause goes through onFailure. Any other
            // exception fails the delegate task directly.
            case 9:
                TaskCallback taskCallback = (TaskCallback) this.owner;
                Task nextTask;
                try {
                    nextTask = ((SuccessContinuation) taskCallback.lock).then(((Task) this.target).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskCallback.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        ((CompletableTask) taskCallback.delegate).setException(e);
                        return;
                    }
                } catch (CancellationException e) {
                    taskCallback.onCanceled();
                    return;
                } catch (Exception e) {
                    ((CompletableTask) taskCallback.delegate).setException(e);
                    return;
                }
                // As in kind 5, a null Task is turned into a NullPointerException failure.
                if (nextTask == null) {
                    ((CompletableTask) taskCallback.delegate).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                ImmediateExecutor immediateExecutor2 = TaskExecutors.immediate;
                nextTask.addOnSuccessListener(immediateExecutor2, taskCallback);
                nextTask.addOnFailureListener(immediateExecutor2, taskCallback);
                nextTask.addOnCanceledListener(immediateExecutor2, taskCallback);
                return;
            // Runs the callable and completes the task with its value or its exception. A
            // Throwable that is not an Exception, such as an Error, is wrapped in RuntimeException
            // so that setException can accept it.
            case 10:
                CompletableTask completable = (CompletableTask) this.target;
                try {
                    completable.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e) {
                    completable.setException(e);
                    return;
                } catch (Throwable t) {
                    completable.setException(new RuntimeException(t));
                    return;
                }
            // Delivers the typeface only if the holder still has a callback; otherwise it is
            // dropped.
            case 11:
                final FontRequestHolder holder = (FontRequestHolder) this.target;
                final Typeface typeface = (Typeface) this.owner;
                TypefaceCallback typefaceCallback = (TypefaceCallback) holder.callback;
                if (typefaceCallback != null) {
                    typefaceCallback.onTypefaceReady(typeface);
                    return;
                }
                return;
            // Here target is the consumer and owner is the value passed to it.
            case 12:
                ((ValueConsumer) this.target).accept(this.owner);
                return;
            case 13:
                runWorkerGuarded();
                return;
            // Starts audio interruption recovery. A missing context or audio manager is logged and
            // nothing else happens.
            case 14:
                AudioInterruptionListener audioInterruptionListener = (AudioInterruptionListener) this.owner;
                if (((Context) this.target) == null) {
                    Log.e("Vivox CallsAudioIListnr", "Context is not initialized (Context is null)");
                    return;
                }
                if (((AudioManager) audioInterruptionListener.audioManager) == null) {
                    Log.e("Vivox CallsAudioIListnr", "Audio manager is not initialized (Audio Manager is null)");
                    return;
                }
                // The executor is created only when the field is null, so running this again does
                // not stack a second schedule. The task first runs after 2 seconds and then 2
                // seconds after each run ends.
                if (((ScheduledExecutorService) audioInterruptionListener.recoveryExecutor) == null) {
                    audioInterruptionListener.recoveryExecutor = Executors.newSingleThreadScheduledExecutor();
                    try {
                        ((ScheduledExecutorService) audioInterruptionListener.recoveryExecutor).scheduleWithFixedDelay(new AudioRecoveryTask(audioInterruptionListener, 1), 2L, 2L, TimeUnit.SECONDS);
                        return;
                    } catch (RejectedExecutionException e) {
                        // The field is reset, so a later run of this case can create and schedule
                        // again.
                        audioInterruptionListener.recoveryExecutor = null;
                        Log.e("Vivox CallsAudioIListnr", "Unable to schedule a task to handle audio interruption recovery.", e);
                        return;
                    }
                }
                return;
            // Reader loop for kind 15. It reads up to 4096 bytes into one reused buffer and passes
            // each chunk on with the socket's id. A read of 0 or a socket timeout just retries.
            case 15:
                try {
                    byte[] buffer = new byte[4096];
                    while (!((TlsSocket) this.owner).closed && !Thread.currentThread().isInterrupted()) {
                        int read = 0;
                        while (read <= 0 && !((TlsSocket) this.owner).closed && !Thread.currentThread().isInterrupted()) {
                            try {
                                read = ((InputStream) this.target).read(buffer);
                                // At end of stream the read returns -1. Instead of ending, the
                                // loop sleeps 2 seconds and reads again until the socket closes or
                                // the thread is interrupted.
                                if (read < 0) {
                                    Thread.sleep(2000L);
                                }
                            } catch (SocketTimeoutException ignored) {
                            } catch (InterruptedException e) {
                                ErrorLog.logError(e);
                                // Re-interrupting sets the flag that both loop conditions check,
                                // so the reader stops.
                                Thread.currentThread().interrupt();
                            }
                        }
                        if (((TlsSocket) this.owner).closed) {
                            return;
                        }
                        SparseArray sockets = NetworkImpl.sockets;
                        // The buffer is reused for the next read, so only the first read bytes of
                        // this call are current. For example, a read of 120 passes the buffer with
                        // length 120.
                        NetworkHolder.network.onPacketReceived(((TlsSocket) this.owner).id, buffer, read);
                    }
                    return;
                } catch (IOException e) {
                    ErrorLog.logError(e);
                    return;
                }
            case 16:
                drainOutputStream();
                return;
            // Runs target, then keeps taking tasks from nextTask until none are left. A Throwable
            // from a task goes to the coroutine exception handler and does not stop the loop.
            case 17:
                ExecutorTask executorTask = (ExecutorTask) this.owner;
                ExecutorQueue executorQueue = executorTask.queue;
                do {
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable t) {
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    Runnable next = executorTask.nextTask();
                    if (next == null) {
                        return;
                    }
                    this.target = next;
                    // After 16 tasks, hand the worker back when a dispatch is needed
                } while (++processed < 16 || !executorQueue.isDispatchNeeded(executorTask));
                // Worked trace: processed starts at 0 and is incremented after each task that has
                // a successor. For the first 15, the count is below 16 and no check is made. After
                // the 16th task the count reaches 16, so isDispatchNeeded decides. If it is true,
                // this runnable is dispatched again with the next task already in target, and the
                // count starts from 0 on that run. If it is false, every later task is checked
                // again.
                executorQueue.dispatch(executorTask, this);
                return;
            // Returns at once when the drag helper is null or continueSettling returns false.
            // Otherwise this runnable and the view are passed on again, so it repeats only while
            // settling continues.
            case 18:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).a;
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    return;
                }
                View view = (View) this.target;
                WeakHashMap weakHashMap = androidx.core.view.z0_2.a;
                androidx.core.view.i0_2.m(view, this);
                return;
            // With no current activity, the callback is not called.
            case 19:
                final ActivityTracker activityTracker = (ActivityTracker) this.target;
                final ActivityCallback activityCallback = (ActivityCallback) this.owner;
                Activity activity = activityTracker.getCurrentActivity();
                if (activity != null) {
                    activityCallback.onActivity(activity);
                    return;
                }
                return;
            case 20:
                ((AsyncTaskExecutor) ((ze) this.owner).d).onPostExecute(this.target);
                return;
            // Runs the first runnable, then takes the queue's head one item at a time under the
            // queue lock and runs it outside the lock. An empty queue clears isThreadProcessing
            // inside the lock. After teardown the loop returns and leaves isThreadProcessing
            // unchanged.
            case 21:
                SingleThreadCachedScheduler singleThreadCachedScheduler = (SingleThreadCachedScheduler) this.owner;
                singleThreadCachedScheduler.tryExecuteRunnable((Runnable) this.target);
                while (true) {
                    synchronized (singleThreadCachedScheduler.queue) {
                        if (singleThreadCachedScheduler.isTeardown) {
                            return;
                        }
                        if (singleThreadCachedScheduler.queue.isEmpty()) {
                            singleThreadCachedScheduler.isThreadProcessing = false;
                            return;
                        } else {
                            // get(0) followed by remove(0) takes the head of the list, and obj is
                            // reused to hold it.
                            obj = singleThreadCachedScheduler.queue.get(0);
                            singleThreadCachedScheduler.queue.remove(0);
                        }
                    }
                    singleThreadCachedScheduler.tryExecuteRunnable((Runnable) obj);
                }
            case 22:
                runJobGuarded();
                return;
            case 23:
                // Sends the outcome to the purchases listener with a null second argument. When no
                // listener is set, the outcome is not delivered.
                final BillingClientCore purchaseClient = (BillingClientCore) this.target;
                final BillingOutcome purchaseOutcome = (BillingOutcome) this.owner;
                PurchasesListener purchasesListener = (PurchasesListener) purchaseClient.broadcastManager.listener;
                BroadcastManager broadcastManager = purchaseClient.broadcastManager;
                if (purchasesListener == null) {
                    com.google.android.gms.internal.play_billing.w_2.h("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                } else {
                    ((PurchasesListener) broadcastManager.listener).onPurchasesUpdated(purchaseOutcome, null);
                    return;
                }
            // Kinds 24, 26 and 27 each pass the timedOut outcome to logEvent and then report the
            // same outcome to their listener. Kinds 26 and 27 also pass a list value.
            case 24:
                BillingClientCore timeoutClient = (BillingClientCore) this.target;
                BillingResponseHandler billingResponseHandler = (BillingResponseHandler) this.owner;
                BillingOutcome timeoutOutcome = BillingResults.timedOut;
                timeoutClient.logEvent(24, 13, timeoutOutcome);
                billingResponseHandler.onResult(timeoutOutcome);
                return;
            // Watchdog: a future that is already done or cancelled is left alone. Otherwise it is
            // cancelled with interruption, and the optional callback runs afterward.
            case 25:
                Future future = (Future) this.target;
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                Runnable cancelCallback = (Runnable) this.owner;
                future.cancel(true);
                com.google.android.gms.internal.play_billing.w_2.h("BillingClient", "Async task is taking too long, cancel it!");
                if (cancelCallback != null) {
                    cancelCallback.run();
                    return;
                }
                return;
            case 26:
                BillingClientCore detailsClient = (BillingClientCore) this.target;
                DetailsListener detailsListener = (DetailsListener) this.owner;
                BillingOutcome detailsOutcome = BillingResults.timedOut;
                detailsClient.logEvent(24, 7, detailsOutcome);
                com.google.android.gms.internal.play_billing.q_2 listFactory = com.google.android.gms.internal.play_billing.s_2.b;
                com.google.android.gms.internal.play_billing.v_2 emptyList = com.google.android.gms.internal.play_billing.v_2.e;
                detailsListener.onResponse(detailsOutcome, new ListHolder(emptyList));
                return;
            case 27:
                BillingClientCore queryClient = (BillingClientCore) this.target;
                QueryListener queryListener = (QueryListener) this.owner;
                BillingOutcome queryOutcome = BillingResults.timedOut;
                queryClient.logEvent(24, 9, queryOutcome);
                com.google.android.gms.internal.play_billing.q_2 listFactory2 = com.google.android.gms.internal.play_billing.s_2.b;
                queryListener.onResponse(queryOutcome, com.google.android.gms.internal.play_billing.v_2.e);
                return;
            // Any Throwable from onBillingSetupFinished is caught, so it does not escape run.
            case 28:
                ValueNode valueNode = (ValueNode) this.target;
                final BillingOutcome setupOutcome = (BillingOutcome) this.owner;
                try {
                    ((BillingClientCore) valueNode.next).setupListener.onBillingSetupFinished(setupOutcome);
                } catch (Throwable t) {
                    com.google.android.gms.internal.play_billing.w_2.i("BillingClient", "Exception calling onBillingSetupFinished.", t);
                }
                return;
            // Completes a service connection while holding connectionState's monitor. A null
            // binder, or a RemoteException while wrapping it, calls fail. On success the service
            // is stored and state is set to 2 before a ConnectionTask is queued on the host's
            // executor, all inside the lock.
            default:
                ConnectionState connectionState = (ConnectionState) this.target;
                IBinder iBinder = (IBinder) this.owner;
                synchronized (connectionState) {
                    if (iBinder == null) {
                        connectionState.fail("Null service connection");
                        return;
                    }
                    try {
                        connectionState.service = new FutureCallback(iBinder);
                    } catch (RemoteException e) {
                        connectionState.fail(e.getMessage());
                        return;
                    }
                    connectionState.state = 2;
                    ((ScheduledExecutorService) connectionState.host.executor).execute(new ConnectionTask(connectionState, 1));
                }
        }
    }

    /**
     * Only kinds 0, 13 and 22 have their own text; every other kind uses Object's toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringHelper stringHelper = new StringHelper(DispatchRunnable.class.getSimpleName(), 0);
                FutureCallback callback = (FutureCallback) this.owner;
                // The node holding the callback is linked after the helper's current tail, and
                // tail then moves to it.
                ValueNode valueNode = new ValueNode(0, false);
                ((ValueNode) stringHelper.tail).next = valueNode;
                stringHelper.tail = valueNode;
                valueNode.value = callback;
                return stringHelper.toString();
            case 13:
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    String valueOf = String.valueOf(runnable);
                    // 34 is the 33 characters of "SequentialExecutorWorker{running=" plus the
                    // closing brace. Likewise 32 below is 31 plus 1.
                    StringBuilder sb = new StringBuilder(valueOf.length() + 34);
                    sb.append("SequentialExecutorWorker{running=");
                    sb.append(valueOf);
                    sb.append("}");
                    return sb.toString();
                }
                int state = ((SequentialExecutor) this.owner).runState;
                // Maps runState 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to RUNNING, and any
                // other value to "null". For example, 3 gives
                // "SequentialExecutorWorker{state=QUEUED}".
                String stateName = state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                StringBuilder sb2 = new StringBuilder(stateName.length() + 32);
                sb2.append("SequentialExecutorWorker{state=");
                sb2.append(stateName);
                sb2.append("}");
                return sb2.toString();
            case 22:
                Runnable runnable2 = (Runnable) this.target;
                if (runnable2 != null) {
                    // A running task is reported in place of the state, as in kind 13.
                    return "SequentialExecutorWorker{running=" + runnable2 + "}";
                }
                StringBuilder sb3 = new StringBuilder("SequentialExecutorWorker{state=");
                int state2 = ((LegacySequentialExecutor) this.owner).runState;
                sb3.append(state2 != 1 ? state2 != 2 ? state2 != 3 ? state2 != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                sb3.append("}");
                return sb3.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Same as the four-argument constructor, but with target first and no ignored flag.
     */
    public DispatchRunnable(Object target, int kind, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
}
