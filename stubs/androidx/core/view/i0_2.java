// Stand-in for AndroidX core's ViewCompat animation posting (unreachable here): hands on to the framework.
package androidx.core.view;

import android.view.View;

public final class i0_2 {
    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static void n(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }
}
