// Stand-in for AndroidX core's ViewCompat static state (unreachable here).
package androidx.core.view;

import java.util.WeakHashMap;

public final class z0_2 {
    public static WeakHashMap a;
}
