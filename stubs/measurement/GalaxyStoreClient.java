// Stand-in for a Firebase measurement task, filed under GalaxyStoreClient (unreachable here).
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
