/*
 * Runs one of many unrelated deferred actions on the object b, chosen by the integer kind a, so
 * one Runnable type can be handed to handlers, views, timers or executors for each of them. The
 * constructors only store the kind and the target. Two of them fix the kind at 24 or 28 from their
 * argument type, and the general one takes the kind as given. run() casts b to the type its case
 * expects, so a kind paired with the wrong target fails with ClassCastException. No state is kept
 * besides the two final fields.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.i0_2;
import androidx.core.view.z0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import background.BackgroundUpdater;
import background.BitmapBackgroundView;

import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.internal.common.a0_2;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.studioplusultra.projectblast.ProjectBlastGraphicSelectionActivity;

import e.h0_2;

import h1.f0_2;
import h1.x0_2;

import i.t1_2;

import immersive.ImmersiveController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.WeakHashMap;

import r2.v_2;

import z3.i4_2;
import z3.j3_2;
import z3.k3_2;
import z3.o1_2;
import z3.u0_2;

public final class e_2 implements Runnable {
    /** Selects which action {@link #run()} performs. */
    public final int a;
    /** Object the selected action works on. */
    public final Object b;

    @Override
    public final void run() {
        // Kinds 0 to 28 each have their own case. Any other value, negatives included, falls to
        // the default case, which treats b as j3_2.
        switch (this.a) {
            case 0:
                try {
                    j_2.access$001((j_2) this.b);
                    return;
                } catch (IllegalStateException exception) {
                    // State loss after onSaveInstanceState is ignored; anything else is rethrown.
                    if (TextUtils.equals(exception.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    // TextUtils.equals compares the whole message exactly, so a null message or
                    // any other wording is rethrown.
                    throw exception;
                }
            case 1:
                z_2 liveData = (z_2) this.b;
                Object pendingValue;
                // Under the lock on a, f is read and then reset to the shared static z_2.k in one
                // step. A concurrent writer holding the same lock therefore lands either before
                // the take or after the reset.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = z_2.k;
                }
                // i receives the taken value after the lock is released, so the lock covers only
                // the swap.
                liveData.i(pendingValue);
                return;
            case 2:
                d0_2 lifecycleOwner = (d0_2) this.b;
                androidx.lifecycle.v_2 registry = lifecycleOwner.f;
                int resumedCount = lifecycleOwner.b;
                androidx.lifecycle.Lifecycle.Event stopEvent = androidx.lifecycle.Lifecycle.Event.ON_STOP;
                androidx.lifecycle.Lifecycle.Event pauseEvent = androidx.lifecycle.Lifecycle.Event.ON_PAUSE;
                // Example: with b = 0 and a = 0, c is set, the pause event is sent, then the stop
                // event is sent and d is set. With b = 0 and a = 1, only pause is sent. With b =
                // 2, a = 0 and c already true, only stop is sent.
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.e(pauseEvent);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(stopEvent);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 3:
                c4.a_2 wakeLock = (c4.a_2) this.b;
                // All checks and calls happen under the lock on a. If b() is still true after d(),
                // c is forced to 1 and e() runs once more.
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 4:
                d4.f listenerHolder = (d4.f) this.b;
                // Listener d is read and invoked while the lock on c is held. A null listener
                // means nothing runs.
                synchronized (listenerHolder.c) {
                    OnCanceledListener onCanceledListener = (OnCanceledListener) listenerHolder.d;
                    if (onCanceledListener != null) {
                        onCanceledListener.onCanceled();
                    }
                }
                return;
            case 5:
                Activity activity = (ProjectBlastGraphicSelectionActivity) this.b;
                int defaultValue = ProjectBlastGraphicSelectionActivity.DEFAULT_VALUE;
                a0_2.n(activity.getWindow());
                // getInsetsController exists from API 30. When it returns null, the system bars
                // are left as they are.
                WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                if (insetsController != null) {
                    a0_2.o(insetsController);
                    insetsController.hide(WindowInsets.Type.systemBars());
                    return;
                }
                return;
            case 6:
                Activity focusedActivity = ((ImmersiveController) this.b).activity;
                // Same hiding as kind 5, but only when the activity window has focus at run time.
                // Otherwise the run does nothing.
                if (focusedActivity.hasWindowFocus()) {
                    int focusedDefaultValue = ProjectBlastGraphicSelectionActivity.DEFAULT_VALUE;
                    a0_2.n(focusedActivity.getWindow());
                    WindowInsetsController insetsController2 = focusedActivity.getWindow().getInsetsController();
                    if (insetsController2 != null) {
                        a0_2.o(insetsController2);
                        insetsController2.hide(WindowInsets.Type.systemBars());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                h0_2 actionBar = (h0_2) this.b;
                Window.Callback callback = actionBar.b;
                Menu menu = actionBar.p();
                // w() and v() bracket the rebuild, with v() in the finally block so it runs even
                // if a callback throws. Both are skipped when the menu is not an h.m_2.
                h.m_2 menuBuilder = menu instanceof h.m_2 ? (h.m_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                try {
                    menu.clear();
                    // The menu is rebuilt through the window callback for panel id 0,
                    // Window.FEATURE_OPTIONS_PANEL. If creation or preparation returns false, the
                    // menu is cleared and left empty.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, (View) null, menu)) {
                        menu.clear();
                        return;
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            case 8:
                // -16777216 is 0xFF000000, opaque black. It is the lower layer, so transparent
                // parts of the bitmap show black.
                ColorDrawable colorDrawable = new ColorDrawable(-16777216);
                BitmapBackgroundView backgroundView = ((BackgroundUpdater) this.b).view;
                backgroundView.setBackground(new LayerDrawable(new Drawable[]{colorDrawable, new BitmapDrawable(backgroundView.getResources(), backgroundView.bitmap)}));
                return;
            case 9:
                h1.m_2 scrollBar = (h1.m_2) this.b;
                ValueAnimator valueAnimator = scrollBar.z;
                int animationState = scrollBar.A;
                // State 1 cancels the running animation first. State 2 goes straight to fading.
                // Any other state returns with no change.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                scrollBar.A = 3;
                // The fade starts from the current animated value, so a value of 0.4 fades from
                // 0.4 to 0 over 500 ms rather than jumping. A is set to 3 just before.
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 10:
                RecyclerView recyclerView = (RecyclerView) this.b;
                f0_2 itemAnimator = recyclerView.S;
                // With no item animator, only t0 is cleared.
                if (itemAnimator != null) {
                    h1.i_2 defaultAnimator = (h1.i_2) itemAnimator;
                    ArrayList removals = defaultAnimator.h;
                    boolean removalsEmpty = removals.isEmpty();
                    ArrayList moves = defaultAnimator.j;
                    boolean movesEmpty = moves.isEmpty();
                    ArrayList changes = defaultAnimator.k;
                    boolean changesEmpty = changes.isEmpty();
                    ArrayList additions = defaultAnimator.i;
                    boolean additionsEmpty = additions.isEmpty();
                    // Emptiness of the four lists is read before any scheduling, because each list
                    // is cleared as it is scheduled and the later delays depend on which groups
                    // were present.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        long removeDuration = defaultAnimator.d;
                        Iterator iterator = removals.iterator();
                        while (iterator.hasNext()) {
                            x0_2 holder = (x0_2) iterator.next();
                            View view = holder.a;
                            ViewPropertyAnimator animate = view.animate();
                            defaultAnimator.q.add(holder);
                            // Each removal fades alpha to 0 over d and is added to q while
                            // running. The listener h1.d_2 receives the animator, the holder and
                            // the view.
                            animate.setDuration(removeDuration).alpha(0.0f).setListener(new h1.d_2(defaultAnimator, holder, animate, view)).start();
                        }
                        removals.clear();
                        if (!movesEmpty) {
                            // Moves are copied into a new batch registered in m, so the pending
                            // list can be cleared and refilled while this batch waits.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            defaultAnimator.m.add(moveBatch);
                            moves.clear();
                            h1.c_2 moveRunner = new h1.c_2(defaultAnimator, moveBatch, 0);
                            // With no removals, the moves run at once. Otherwise the runner goes
                            // to i0_2.n with the first moved view and removeDuration.
                            if (removalsEmpty) {
                                moveRunner.run();
                            } else {
                                View view2 = ((h1.h_2) moveBatch.get(0)).a.a;
                                WeakHashMap weakHashMap = z0_2.a;
                                i0_2.n(view2, moveRunner, removeDuration);
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            defaultAnimator.n.add(changeBatch);
                            changes.clear();
                            h1.c_2 changeRunner = new h1.c_2(defaultAnimator, changeBatch, 1);
                            // Changes follow the same rule as moves, keyed only on whether
                            // removals were pending.
                            if (removalsEmpty) {
                                changeRunner.run();
                            } else {
                                View view3 = ((h1.g_2) changeBatch.get(0)).a.a;
                                WeakHashMap weakHashMap2 = z0_2.a;
                                i0_2.n(view3, changeRunner, removeDuration);
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            defaultAnimator.l.add(additionBatch);
                            additions.clear();
                            h1.c_2 additionRunner = new h1.c_2(defaultAnimator, additionBatch, 2);
                            // Additions run at once only when no other group is pending. Otherwise
                            // the value passed is the larger of e (if moves exist) and f (if
                            // changes exist), plus d if removals exist. Example: d = 120, e = 250,
                            // with removals and moves and no changes, gives max(250, 0) + 120 =
                            // 370.
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionRunner.run();
                            } else {
                                long max = Math.max(movesEmpty ? 0 : defaultAnimator.e, changesEmpty ? 0 : defaultAnimator.f) + (removalsEmpty ? 0 : removeDuration);
                                View view4 = ((x0_2) additionBatch.get(0)).a;
                                WeakHashMap weakHashMap3 = z0_2.a;
                                i0_2.n(view4, additionRunner, max);
                            }
                        }
                    }
                }
                // t0 is cleared whether or not an animator existed or anything was pending.
                recyclerView.t0 = false;
                return;
            case 11:
                ((StaggeredGridLayoutManager) this.b).v0();
                return;
            case 12:
                t1_2 listView = (t1_2) this.b;
                // l is cleared before drawableStateChanged so the refresh sees it unset.
                listView.l = null;
                listView.drawableStateChanged();
                return;
            case 13:
                ((Toolbar) this.b).u();
                return;
            case 14:
                j0.g_2 autoScroll = (j0.g_2) this.b;
                t1_2 scrollTarget = autoScroll.c;
                j0.a_2 clampedScroller = autoScroll.a;
                // Ticks only while z is set. On the first tick (m set), e and f of the scroller
                // are set to now, g to -1 and h to 0.5.
                if (autoScroll.z) {
                    if (autoScroll.m) {
                        autoScroll.m = false;
                        long startTime = clampedScroller.e = AnimationUtils.currentAnimationTimeMillis();
                        clampedScroller.g = -1L;
                        clampedScroller.f = startTime;
                        clampedScroller.h = 0.5F;
                    }
                    // Stops by clearing z when g is positive and more than i ms have passed since
                    // g, or when e() returns false.
                    if ((clampedScroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > clampedScroller.g + clampedScroller.i) || !autoScroll.e()) {
                        autoScroll.z = false;
                    } else {
                        // While y is set, a synthetic ACTION_CANCEL (action 3) at the current
                        // uptime is sent to the target and recycled. y is cleared so this happens
                        // once.
                        if (autoScroll.y) {
                            autoScroll.y = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            scrollTarget.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // f of 0 means no start time was recorded. In that case o_2.k is called
                        // with the message instead of scrolling.
                        if (clampedScroller.f != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float rampValue = clampedScroller.a(currentTime);
                            long elapsed = currentTime - clampedScroller.f;
                            clampedScroller.f = currentTime;
                            // f is moved to now before the delta is computed, so each tick
                            // measures from the previous one. The delta is elapsed × (4r − 4r²) ×
                            // d, with r = a(now). For example, r = 0.5 gives 1, so 16 ms with d =
                            // 0.5 yields (int)8, while r = 0 or 1 yields 0.
                            int scrollDelta = (int) (elapsed * (rampValue * 4.0F + -4.0F * rampValue * rampValue) * clampedScroller.d);
                            j0.h_2.b(autoScroll.B, scrollDelta);
                            WeakHashMap animatorMap = z0_2.a;
                            // Each scroll step hands this same runnable, with the target, to
                            // i0_2.m.
                            i0_2.m(scrollTarget, this);
                        } else {
                            androidx.fragment.app.o_2.k("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            case 15:
                a5.n_2 settleRunnable = (a5.n_2) this.b;
                // b is cleared before either branch. If K exists and its f() is true, b(a) is
                // called on the runnable. Otherwise, when J is 2, A(a) is applied to the
                // behaviour. Any other J does nothing.
                settleRunnable.b = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.d;
                n0.d_2 dragHelper = bottomSheetBehavior.K;
                if (dragHelper != null && dragHelper.f()) {
                    settleRunnable.b(settleRunnable.a);
                    return;
                } else if (bottomSheetBehavior.J == 2) {
                    bottomSheetBehavior.A(settleRunnable.a);
                    return;
                } else {
                    return;
                }
            case 16:
                ((n0.d_2) this.b).n(0);
                return;
            case 17:
                TimerCycle timerCycle = (TimerCycle) this.b;
                // Logs the timer name at verbose level, then runs the command.
                timerCycle.logger.verbose("%s fired", new Object[]{timerCycle.name});
                timerCycle.command.run();
                return;
            case 18:
                TimerOnce timerOnce = (TimerOnce) this.b;
                timerOnce.logger.verbose("%s fired", new Object[]{timerOnce.name});
                timerOnce.command.run();
                // waitingTask is cleared only after the command returns, so it stays set if the
                // command throws.
                timerOnce.waitingTask = null;
                return;
            case 19:
                a5.g_2 connection = (a5.g_2) this.b;
                try {
                    ((o1.b_2) connection.c).B.g();
                    return;
                } catch (Throwable throwable) {
                    w_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", throwable);
                    return;
                }
            case 20:
                o1.o_2 request = (o1.o_2) this.b;
                o1.b_2 client = request.e;
                // The client gets m(0), then l with 24, the request's d and the shared result
                // o1.w_2.i. The request is then completed with that same result.
                client.m(0);
                o1.e_2 result = o1.w_2.i;
                client.l(24, request.d, result);
                request.c(result);
                return;
            case 21:
                // The "No response" warning is logged only when c returns true.
                if (((TaskCompletionSource) this.b).c(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 22:
                ((r2.m_2) this.b).a();
                return;
            case 23:
                ((t2.e_2) ((r2.m_2) ((k5.c_2) this.b).b).b).e(((t2.h_2) ((r2.m_2) ((k5.c_2) this.b).b).b).getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 24:
                ((v_2) this.b).h.b(new ConnectionResult(4, null, null));
                return;
            case 25:
                View focusView = (View) this.b;
                ((InputMethodManager) focusView.getContext().getSystemService("input_method")).showSoftInput(focusView, 1);
                return;
            case 26:
                s6.f fetcher = (s6.f) this.b;
                boolean shouldFetch;
                // a() is checked and b set within one lock on the fetcher, so two concurrent runs
                // cannot both see a() true before b is set. The inner lock on the same object is
                // reentrant.
                synchronized (fetcher) {
                    shouldFetch = fetcher.a();
                    if (shouldFetch) {
                        synchronized (fetcher) {
                            fetcher.b = true;
                        }
                    }
                }
                if (shouldFetch) {
                    s6.g_2 metadata = fetcher.q.c();
                    fetcher.p.getClass();
                    // If the current time is before metadata.b, h() is called and no fetch starts.
                    if (new Date(System.currentTimeMillis()).before(metadata.b)) {
                        fetcher.h();
                        return;
                    }
                    Task[] tasks = new Task[1];
                    FirebaseInstallationsApi firebaseInstallationsApi = fetcher.k;
                    // Both installation tasks are started together and given to m0. Its
                    // continuation c2.b_2 runs on executor h. m0 over that single continuation
                    // then runs a7.a_2 on h.
                    d4.l tokenTask = firebaseInstallationsApi.a();
                    d4.l idTask = firebaseInstallationsApi.getId();
                    Task continueWithTask = tasks[0] = d3.g_2.m0(tokenTask, idTask).continueWithTask(fetcher.h, new c2.b_2(fetcher, tokenTask, idTask, 8));
                    d3.g_2.m0(tasks).continueWith(fetcher.h, new a7.a_2(fetcher, 12, continueWithTask));
                    return;
                }
                return;
            case 27:
                z3.m_2 store = (z3.m_2) this.b;
                try {
                    SQLiteDatabase database = store.Z();
                    ContentValues contentValues = new ContentValues();
                    // A null where clause matches every row, so elapsed_time becomes 0 in all of
                    // raw_events.
                    contentValues.put("elapsed_time", 0L);
                    database.update("raw_events", contentValues, (String) null, (String[]) null);
                    return;
                } catch (SQLiteException exception) {
                    // On SQLiteException the error is reported through the monitor's f with a
                    // message and not rethrown. o1_2.l is called on the monitor first.
                    u0_2 monitor = ((o1_2) store.a).f;
                    o1_2.l(monitor);
                    monitor.f.b(exception, "Failed to remove elapsed times from raw events table");
                    return;
                }
            case 28:
                ((i4_2) ((o1.z_2) this.b).d).N();
                return;
            default:
                // Builds the ComponentName from the owner's a and the measurement service class
                // name, then passes it to t.
                k3_2 connector = ((j3_2) this.b).c;
                connector.t(new ComponentName(((o1_2) connector.a).a, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
        }
    }

    /**
     * Fixes kind 24, so run() hands a ConnectionResult to the source's h.
     */
    public e_2(v_2 source) {
        this.a = 24;
        this.b = source;
    }

    /**
     * Fixes kind 28. flag is not stored.
     */
    public e_2(o1.z_2 request, boolean flag) {
        this.a = 28;
        this.b = request;
    }

    /**
     * The kind must match the type run() casts target to for that case. Nothing is checked here.
     */
    public e_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
