// Stand-in for AndroidX activity's ActivityResultCallback, merged name c_2 (unreachable here).
package androidx.activity.result;

public interface c_2 {
    void a(Object result);
}
