// Stand-in for a Firebase fetcher's completion continuation, merged name a_2 (unreachable here).
package a7;

import com.google.android.gms.tasks.Task;

import s6.f;

public class a_2 {
    public a_2(f fetcher, int kind, Task task) {
    }
}
