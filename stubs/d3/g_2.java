// Stand-in for Play services' Tasks.whenAllComplete, merged name g_2 (unreachable here).
package d3;

import com.google.android.gms.tasks.Task;

import d4.l;

public final class g_2 {
    public static l m0(Task... tasks) {
        return new l();
    }
}
