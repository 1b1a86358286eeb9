// Stand-in for AndroidX lifecycle's ViewModelStore, merged name p0_2 (unreachable here).
package androidx.lifecycle;

public class p0_2 {
}
