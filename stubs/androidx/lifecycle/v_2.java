// Stand-in for AndroidX lifecycle's LifecycleRegistry, merged name v_2 (unreachable here).
package androidx.lifecycle;

public class v_2 {
    public void e(Lifecycle.Event event) {
    }
}
