// Stand-in for Firebase Crashlytics' process details builder (unreachable here).
package model;

public class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    public ProcessDetails build() {
        return new ProcessDetails(pid);
    }
}
