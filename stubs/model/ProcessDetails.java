// Stand-in for Firebase Crashlytics' process details model (unreachable here).
package model;

public class ProcessDetails {
    public final int pid;

    public ProcessDetails(int pid) {
        this.pid = pid;
    }
}
