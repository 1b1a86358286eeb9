// Stand-in for Firebase measurement's activity-paused task (screen and event trackers), which
// ActivityLifecycleDispatcher queues (unreachable here).
package measurement;

public class ActivityPausedTask implements Runnable {
    public ActivityPausedTask(ScreenTracker screens, long elapsedRealtime) {
    }

    public ActivityPausedTask(EventTracker events, long elapsedRealtime) {
    }

    @Override
    public void run() {
    }
}
