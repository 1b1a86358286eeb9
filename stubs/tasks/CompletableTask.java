// Stand-in for Play services Tasks' internal task implementation (unreachable here): the three ways to
// complete it.
package tasks;

public class CompletableTask {
    public void setResult(Object result) {
    }

    public void setException(Exception e) {
    }

    public void setCanceled() {
    }
}
