// Stand-in for AndroidX customview's ViewDragHelper, merged name d_2 (unreachable here).
package n0;

public class d_2 {
    public boolean f() {
        return false;
    }

    public void n(int state) {
    }
}
