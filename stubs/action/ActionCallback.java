// Stand-in for Samsung IAP's dialog action callback (unreachable here).
package action;

public interface ActionCallback {
    void onAction();
}
