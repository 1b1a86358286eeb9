// Stand-in for AndroidX activity's ActivityResultRegistry, merged name g_2 (unreachable here): its key maps and
// result dispatch.
package androidx.activity.result;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public class g_2 {
    public final HashMap b = new HashMap();
    public final ArrayList e = new ArrayList();
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final HashMap h = new HashMap();

    public boolean a(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
