/*
 * Receives every activity lifecycle callback and routes it by mode: mode 0 keeps an
 * ActivityTracker's current activity, mode 1 logs messaging analytics carried in an Intent's
 * extras once per Intent, mode 2 sends a push-open event once per Intent, and any other mode
 * forwards create, destroy, pause, resume and save-state events to the handle methods. Those
 * handle methods reach an AppContext through the AppHolder in target and drive its screen, session
 * and event trackers by queueing tasks on its TaskQueue. The screen tracker's fields are shared
 * between the handlers and are written under its lock.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.dd;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

import messaging.MessagingAnalytics;

import analytics.AnalyticsInterop;
import analytics.AnalyticsInteropImpl;
import events.EventNames;

import gpp.push.PushState;

import measurement.AppContext;
import measurement.AppHolder;
import measurement.DiagnosticLogger;
import measurement.EventTracker;
import measurement.ActivityPausedTask;
import measurement.IntentUtils;
import measurement.ReferrerTask;
import measurement.ScreenRecord;
import measurement.ScreenSwitchTask;
import measurement.ScreenTracker;
import measurement.SessionTask;
import measurement.SessionTracker;
import measurement.TaskQueue;

/**
 * Lifecycle callbacks shared by several features; {@code mode} selects which one
 * handles the events and what {@code target} holds.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Fixed at construction. Each callback switches on it, and every value other than 0, 1 and 2,
     * negative ones included, takes the default branch that calls the handle methods.
     */
    public final int mode;

    /**
     * Its type follows mode: ActivityTracker for 0, a Set of Intents for 1, a WeakHashMap of
     * Intents for 2, and an AppHolder otherwise. Branches cast it, so a mismatched pairing throws
     * ClassCastException at the first cast reached.
     */
    public final Object target;

    /**
     * Only mode 2 gets a map. Every other mode gets a weak-keyed set, which only mode 1 reads;
     * modes 0 and above 2 need their target passed to the two-argument constructor.
     */
    public ActivityLifecycleDispatcher(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                // Intents already handled, keyed weakly so finished activities can be collected.
                this.target = new WeakHashMap();
                break;
            default:
                this.target = Collections.newSetFromMap(new WeakHashMap());
                break;
        }
    }

    private final void beforeCreate(Activity activity, Bundle bundle) {
    }

    private final void beforeDestroy(Activity activity) {
    }

    private final void beforePause(Activity activity) {
    }

    private final void beforeResume(Activity activity) {
    }



    private final void afterCreate(Activity activity, Bundle bundle) {
    }

    private final void afterSaveState(Activity activity, Bundle bundle) {
    }

    private final void afterStart(Activity activity) {
    }

    private final void afterStop(Activity activity) {
    }

    private final void afterDestroy(Activity activity) {
    }

    private final void afterPause(Activity activity) {
    }

    private final void afterResume(Activity activity) {
    }

    /**
     * Finds a hierarchical URI for the launch Intent, taken from its data or else from the
     * referral_url extra, and queues a ReferrerTask with it. The screen tracker is told about the
     * creation in finally, so that call happens whether the method queues a task, returns early or
     * catches an exception.
     */
    public void handleCreated(m6_2 event, Bundle extras) {
        AppHolder holder = (AppHolder) this.target;
        try {
            AppContext context = (AppContext) holder.app;
            DiagnosticLogger logger = context.logger;
            AppContext.requireService(logger);
            logger.debug.log("onActivityCreated");
            Intent intent = event.c;
            // Without an Intent there is nothing to inspect; this return still passes through
            // finally.
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null || !data.isHierarchical()) {
                BaseBundle extrasBundle = intent.getExtras();
                data = null;
                if (extrasBundle != null) {
                    String referrer = extrasBundle.getString("com.android.vending.referral_url");
                    if (!TextUtils.isEmpty(referrer)) {
                        data = Uri.parse(referrer);
                    }
                }
            }
            // The parsed referral URL can itself be opaque, so the same test runs again; nothing
            // is queued unless a hierarchical URI was found.
            if (data == null || !data.isHierarchical()) {
                return;
            }
            AppContext.requireReferrer(context.referrer);
            // Source tag for the task: gs when IntentUtils.isSpecialReferral accepts the Intent,
            // auto otherwise.
            String source = IntentUtils.isSpecialReferral(intent) ? "gs" : "auto";
            String clickId = data.getQueryParameter("referrer");
            // extras is the saved-instance-state Bundle, so true means a fresh creation rather
            // than one restored after the activity was recreated.
            boolean first = extras == null;
            TaskQueue tasks = context.tasks;
            AppContext.requireService(tasks);
            tasks.enqueue(new ReferrerTask(this, first, data, source, clickId));
        } catch (RuntimeException exc) {
            AppContext context = (AppContext) ((AppHolder) this.target).app;
            DiagnosticLogger logger = context.logger;
            AppContext.requireService(logger);
            logger.error.logWithValue(exc, "Throwable caught in onActivityCreated");
        } finally {
            AppContext context = (AppContext) holder.app;
            ScreenTracker screens = context.screens;
            AppContext.requireTracker(screens);
            screens.onScreenCreated(event, extras);
        }
    }

    /**
     * Clears the screen tracker's current event if it is the one being destroyed, then, only while
     * consent.isEnabled() is true, drops the screen entry stored under the event's a_3 key.
     */
    public void handleDestroyed(m6_2 event) {
        AppContext app = (AppContext) ((AppHolder) this.target).app;
        ScreenTracker screens = app.screens;
        AppContext.requireTracker(screens);
        synchronized (screens.lock) {
            // Compared under the lock, so destroying an older activity leaves a newer current
            // event in place.
            if (Objects.equals(screens.current, event)) {
                screens.current = null;
            }
        }
        if (!((AppContext) screens.app).consent.isEnabled()) {
            return;
        }
        screens.screenIds.remove(Integer.valueOf(event.a_3));
    }

    /**
     * Marks the screen tracker paused, queues a screen task whose kind depends on consent, then
     * queues a SessionTask with flag 1, the counterpart of the flag 0 task that handleResumed
     * queues.
     */
    public void handlePaused(m6_2 event) {
        AppHolder holder = (AppHolder) this.target;
        AppContext app = (AppContext) holder.app;
        ScreenTracker screens = app.screens;
        AppContext.requireTracker(screens);
        synchronized (screens.lock) {
            screens.resumed = false;
            screens.paused = true;
        }
        AppContext context = (AppContext) screens.app;
        // getClass() has no effect beyond throwing NullPointerException when clock is null; the
        // time comes from elapsedRealtime, which keeps counting through sleep and ignores
        // wall-clock changes.
        context.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        // With consent off, no screen record is built: previous is cleared and only the pause time
        // is queued. With it on, a record of this event goes to dd with the time, after previous
        // has been moved into last.
        if (!context.consent.isEnabled()) {
            screens.previous = null;
            TaskQueue tasks = context.tasks;
            AppContext.requireService(tasks);
            tasks.enqueue(new ActivityPausedTask(screens, now));
        } else {
            ScreenRecord record = screens.createScreenRecord(event);
            screens.last = screens.previous;
            screens.previous = null;
            TaskQueue tasks = context.tasks;
            AppContext.requireService(tasks);
            tasks.enqueue(new dd(screens, record, now));
        }
        // Session work runs regardless of consent and takes its own time reading, so the two
        // queued times can differ slightly.
        app = (AppContext) holder.app;
        SessionTracker session = app.session;
        AppContext.requireTracker(session);
        context = (AppContext) session.app;
        context.clock.getClass();
        long now2 = SystemClock.elapsedRealtime();
        TaskQueue tasks = context.tasks;
        AppContext.requireService(tasks);
        tasks.enqueue(new SessionTask(session, now2, 1));
    }

    /**
     * Queues the SessionTask with flag 0 first, then marks the screen tracker resumed and switches
     * it to this event if it differs from the current one. The consent check at the end decides
     * between queueing a ScreenSwitchTask with flag 0 and recording the screen plus a timed task
     * on the event tracker.
     */
    public void handleResumed(m6_2 event) {
        AppHolder holder = (AppHolder) this.target;
        AppContext app = (AppContext) holder.app;
        SessionTracker session = app.session;
        AppContext.requireTracker(session);
        AppContext context = (AppContext) session.app;
        context.clock.getClass();
        long now = SystemClock.elapsedRealtime();
        TaskQueue tasks = context.tasks;
        AppContext.requireService(tasks);
        tasks.enqueue(new SessionTask(session, now, 0));
        app = (AppContext) holder.app;
        ScreenTracker screens = app.screens;
        AppContext.requireTracker(screens);
        Object lock = screens.lock;
        synchronized (lock) {
            screens.resumed = true;
            if (!Objects.equals(event, screens.current)) {
                // Java monitors are reentrant, so this nested lock on the same object does not
                // block. paused is reset only when the current event changes, so resuming the
                // event that is already current leaves paused as it was.
                synchronized (lock) {
                    screens.current = event;
                    screens.paused = false;
                }
                context = (AppContext) screens.app;
                // With consent on, a switch to a new event clears pending and queues a
                // ScreenSwitchTask with flag 1 while the lock is still held.
                if (context.consent.isEnabled()) {
                    screens.pending = null;
                    TaskQueue tasks2 = context.tasks;
                    AppContext.requireService(tasks2);
                    tasks2.enqueue(new ScreenSwitchTask(screens, 1));
                }
            }
        }
        context = (AppContext) screens.app;
        // This runs on every resume, even when the event did not change: with consent off, pending
        // is copied into previous, the flag 0 task is queued and the method stops.
        if (!context.consent.isEnabled()) {
            screens.previous = screens.pending;
            tasks = context.tasks;
            AppContext.requireService(tasks);
            tasks.enqueue(new ScreenSwitchTask(screens, 0));
            return;
        }
        ScreenRecord record = screens.createScreenRecord(event);
        screens.recordScreen(event.b, record, false);
        EventTracker events = ((AppContext) screens.app).events;
        AppContext.requireEvents(events);
        AppContext ctx = (AppContext) events.app;
        ctx.clock.getClass();
        long now2 = SystemClock.elapsedRealtime();
        TaskQueue tasks1 = ctx.tasks;
        AppContext.requireService(tasks1);
        tasks1.enqueue(new ActivityPausedTask(events, now2));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Mode 0 ignores creation and default modes hand off to handleCreated; modes 1 and 2 look
        // at the activity's Intent and act at most once per Intent kept in target.
        switch (this.mode) {
            case 0:
                break;
            case 1: {
                Intent intent = activity.getIntent();
                Set set = (Set) this.target;
                // Set.add returns false for an Intent already present, so an activity created
                // again with the same Intent does not log twice while the entry is kept.
                if (intent != null && set.add(intent)) {
                    Bundle analyticsData = null;
                    // Any RuntimeException while reading the extras only logs a warning and leaves
                    // analyticsData null, which turns logging off for this Intent.
                    try {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            analyticsData = extras.getBundle("gcm.n.analytics_data");
                        }
                    } catch (RuntimeException e) {
                        Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
                    }
                    // Logging requires the nested Bundle and a google.c.a.e value of exactly the
                    // string 1; any other value or a missing key skips everything below.
                    boolean shouldLog = analyticsData == null ? false : "1".equals(analyticsData.getString("google.c.a.e"));
                    if (shouldLog) {
                        if (analyticsData != null) {
                            // When google.c.a.tc is 1, the default FirebaseApp supplies an
                            // AnalyticsInterop used to set a user property and log a campaign
                            // event; any other value only writes a debug log.
                            if ("1".equals(analyticsData.getString("google.c.a.tc"))) {
                                AnalyticsInterop analyticsInterop = FirebaseApp.getInstance().get(AnalyticsInterop.class);
                                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                                }
                                if (analyticsInterop != null) {
                                    String campaignId = analyticsData.getString("google.c.a.c_id");
                                    AnalyticsInteropImpl interop = (AnalyticsInteropImpl) analyticsInterop;
                                    // The _ln user property is set to the campaign id only when
                                    // EventNames accepts both the fcm origin and that property
                                    // name; the _cmp event below is logged either way.
                                    if (EventNames.isSupportedOrigin("fcm")) {
                                        if (EventNames.isSupportedUserProperty("fcm", "_ln")) {
                                            c7_2 core = interop.sdk.client;
                                            core.c(new n6(core, "fcm", "_ln", campaignId, true));
                                        }
                                    }
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("source", "Firebase");
                                    bundle1.putString("medium", "notification");
                                    bundle1.putString("campaign", campaignId);
                                    interop.logEvent("fcm", "_cmp", bundle1);
                                } else {
                                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                                }
                            } else {
                                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                                }
                            }
                        }
                        // Runs whenever shouldLog is true, whether or not the conversion branch
                        // ran.
                        MessagingAnalytics.logEvent(analyticsData, "_no");
                    }
                }
                break;
            }
            case 2: {
                WeakHashMap weakHashMap = (WeakHashMap) this.target;
                activity.getClass();
                try {
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        break;
                    }
                    if (weakHashMap.containsKey(intent)) {
                        break;
                    }
                    // The Intent is recorded before its extras are examined, so an Intent without
                    // a message id is also skipped when onActivityResumed sees it later.
                    weakHashMap.put(intent, Boolean.TRUE);
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey("google.message_id")) {
                        String campaignId = extras.getString("campaign_id");
                        if (campaignId != null) {
                            // JSONObject.quote adds the surrounding quotes and escapes the
                            // content, so campaign id summer_1 becomes {"campaign_id":"summer_1"},
                            // and a quote or backslash inside the id cannot end the string early.
                            String paramsJson = "{\"campaign_id\":" + JSONObject.quote(campaignId) + "}";
                            PushState.sendAnalyticsEvent("gpp_push_open", paramsJson);
                            break;
                        }
                    }
                    break;
                } catch (RuntimeException e) {
                    // Errors from reading the Intent or sending the event only produce a debug log
                    // under the FA tag.
                    Log.d("FA", "onActivityCreated got error " + e.getMessage());
                    break;
                }
            }
            default:
                handleCreated(m6_2.g(activity), bundle);
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                ActivityTracker tracker = (ActivityTracker) this.target;
                synchronized (tracker.lock) {
                    // Cleared only when the reference still points at this activity; if B was
                    // started after A, destroying A leaves B as current.
                    if (tracker.currentActivityRef != null && tracker.currentActivityRef.get() == activity) {
                        tracker.currentActivityRef = null;
                    }
                }
                break;
            case 1:
                break;
            case 2:
                activity.getClass();
                break;
            default:
                handleDestroyed(m6_2.g(activity));
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                // Removal happens only when the activity is finishing, so a pause followed by a
                // resume keeps the Intent marked as handled.
                if (activity.isFinishing()) {
                    ((Set) this.target).remove(activity.getIntent());
                }
                break;
            case 2:
                activity.getClass();
                break;
            default:
                handlePaused(m6_2.g(activity));
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                ActivityTracker.setCurrentActivity((ActivityTracker) this.target, activity);
                break;
            case 1:
                break;
            // Same check as on creation, so an Intent already seen there is skipped. No try block
            // surrounds this one, so a RuntimeException reaches the caller.
            case 2: {
                WeakHashMap weakHashMap = (WeakHashMap) this.target;
                activity.getClass();
                Intent intent = activity.getIntent();
                if (intent == null) {
                    break;
                }
                if (weakHashMap.containsKey(intent)) {
                    break;
                }
                weakHashMap.put(intent, Boolean.TRUE);
                Bundle extras = intent.getExtras();
                if (extras != null && extras.containsKey("google.message_id")) {
                    String campaignId = extras.getString("campaign_id");
                    if (campaignId != null) {
                        String paramsJson = "{\"campaign_id\":" + JSONObject.quote(campaignId) + "}";
                        PushState.sendAnalyticsEvent("gpp_push_open", paramsJson);
                        break;
                    }
                }
                break;
            }
            default:
                handleResumed(m6_2.g(activity));
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                activity.getClass();
                outState.getClass();
                break;
            default:
                handleSaveInstanceState(m6_2.g(activity), outState);
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Mode 0 also sets the current activity on resume; the second call for the same activity
        // finds it already current and notifies no listener.
        switch (this.mode) {
            case 0:
                ActivityTracker.setCurrentActivity((ActivityTracker) this.target, activity);
                break;
            case 1:
                break;
            case 2:
                activity.getClass();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                activity.getClass();
                break;
            default:
                break;
        }
    }

    /**
     * While consent is on, copies the screen record stored under the event's a_3 key into a nested
     * Bundle in outState with keys id, name and referrer_name. Nothing is written when consent is
     * off, outState is null or no record exists.
     */
    public void handleSaveInstanceState(m6_2 event, Bundle out) {
        AppContext app = (AppContext) ((AppHolder) this.target).app;
        ScreenTracker screens = app.screens;
        AppContext.requireTracker(screens);
        if (!((AppContext) screens.app).consent.isEnabled()) {
            return;
        }
        if (out == null) {
            return;
        }
        ScreenRecord record = (ScreenRecord) screens.screenIds.get(event.a_3);
        if (record == null) {
            return;
        }
        Bundle state = new Bundle();
        state.putLong("id", record.id);
        state.putString("name", record.name);
        state.putString("referrer_name", record.referrerName);
        out.putBundle("com.google.app_measurement.screen_service", state);
    }

    /**
     * Stores target as given, with no check that its type matches mode; the target field lists the
     * type each mode casts to.
     */
    public ActivityLifecycleDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
