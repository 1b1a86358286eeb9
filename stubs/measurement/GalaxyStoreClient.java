// Stand-in for Firebase measurement's activity-paused task (screen and event trackers), filed under the name
// GalaxyStoreClient that ActivityLifecycleDispatcher uses (unreachable here).
package measurement;

public class GalaxyStoreClient implements Runnable {
    public GalaxyStoreClient(ScreenTracker screens, long elapsedRealtime) {
    }

    public GalaxyStoreClient(EventTracker events, long elapsedRealtime) {
    }

    @Override
    public void run() {
    }
}
