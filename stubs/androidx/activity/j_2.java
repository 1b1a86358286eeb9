// Stand-in for AndroidX activity's ComponentActivity back-press accessor, merged name j_2 (unreachable here).
package androidx.activity;

public class j_2 {
    public static void access$001(j_2 activity) {
    }
}
