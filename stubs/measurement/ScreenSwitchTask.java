// Stand-in for Firebase measurement's screen switch task (unreachable here).
package measurement;

public class ScreenSwitchTask implements Runnable {
    public ScreenSwitchTask(ScreenTracker screens, int kind) {
    }

    @Override
    public void run() {
    }
}
