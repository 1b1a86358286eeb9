// Stand-in for Material's BottomSheetBehavior settle runnable under the merged name a5.n_2 (unreachable here).
package a5;

public class n_2 {
    public int a;
    public boolean b;
    public Object d;

    public void b(int state) {
    }
}
