// Stand-in for AndroidX lifecycle's ProcessLifecycleOwner state, merged name d0_2 (unreachable here).
package androidx.lifecycle;

public class d0_2 {
    public v_2 f;
    public int a;
    public int b;
    public boolean c;
    public boolean d;
}
