// Stand-in for RecyclerView's ItemAnimator, merged name f0_2 (unreachable here).
package h1;

public class f0_2 {
}
