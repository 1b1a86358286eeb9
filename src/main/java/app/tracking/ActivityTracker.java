/*
 * Keeps one process-wide ActivityTracker that remembers, through a weak reference, the most
 * recently started or resumed activity and tells registered listeners when it changes. Its mode 0
 * ActivityLifecycleDispatcher calls setCurrentActivity on start and resume and clears the
 * reference on destroy, and every read and write of that reference holds lock.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import t2.c0_2;

public final class ActivityTracker {
    public static final AtomicReference instance = new AtomicReference();
    /**
     * Weak, so tracking an activity does not keep it alive after it is destroyed.
     */
    public WeakReference currentActivityRef;


    public final ActivityLifecycleDispatcher lifecycleCallbacks = new ActivityLifecycleDispatcher(this, 0);
    public final Object lock = new Object();
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started = false;
    public final Application application;

    public ActivityTracker(Application application) {
        this.application = application;
    }

    /**
     * If two threads race here, only one compareAndSet from null succeeds and the other thread
     * returns the winner's instance, so the Application passed by a later caller is ignored.
     */
    public static ActivityTracker getInstance(Application application) {
        c0_2.h(application);
        while (true) {
            AtomicReference atomicReference = instance;
            ActivityTracker existing = (ActivityTracker) atomicReference.get();
            if (existing != null) {
                return existing;
            }
            ActivityTracker created = new ActivityTracker(application);
            if (atomicReference.compareAndSet(null, created)) {
                return created;
            }
            if (atomicReference.get() != null && atomicReference.get() != null) {
                return (ActivityTracker) atomicReference.get();
            }
        }
    }

    public final Activity getCurrentActivity() {
        synchronized (this.lock) {
            WeakReference weakReference = this.currentActivityRef;
            if (weakReference != null) {
                return (Activity) weakReference.get();
            }
            return null;
        }
    }

    public static void setCurrentActivity(ActivityTracker tracker, Activity activity) {
        c0_2.h(activity);
        synchronized (tracker.lock) {
            // Listeners run only when the activity actually changes, and they run while lock is
            // held; getCurrentActivity re-enters the same lock.
            if (tracker.getCurrentActivity() != activity) {
                tracker.currentActivityRef = new WeakReference(activity);
                for (ActivityListener listener : (Set<ActivityListener>) tracker.listeners) {
                    listener.onActivityChanged(activity);
                }
            }
        }
    }
}
