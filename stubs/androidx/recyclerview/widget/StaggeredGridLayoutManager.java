// Stand-in for RecyclerView's StaggeredGridLayoutManager (unreachable here).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public void v0() {
    }
}
