// Stand-in for Firebase measurement's trigger-URI registration front end (unreachable here).
package measurement;

public class MeasurementFrontend {
    public Object service;
    public boolean registering;
    public int attempts;

    public void checkOnWorkerThread() {
    }

    public void registerPendingTriggerUris() {
    }
}
