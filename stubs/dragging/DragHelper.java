// Stand-in for AndroidX customview's ViewDragHelper (unreachable here): the settle step.
package dragging;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
