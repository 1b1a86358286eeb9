// Stand-in for Firebase measurement's session pause/resume task (unreachable here).
package measurement;

public class SessionTask implements Runnable {
    public SessionTask(SessionTracker session, long elapsedRealtime, int kind) {
    }

    @Override
    public void run() {
    }
}
