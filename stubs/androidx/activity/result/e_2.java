// Stand-in for AndroidX activity's ActivityResultRegistry callback entry, merged name e_2 (unreachable here).
package androidx.activity.result;

public class e_2 {
    public c_2 a;
}
