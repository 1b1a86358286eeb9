// Stand-in for AndroidX lifecycle's LiveData, merged name z_2 (unreachable here): the posted value and its lock.
package androidx.lifecycle;

public class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public void i(Object value) {
    }
}
