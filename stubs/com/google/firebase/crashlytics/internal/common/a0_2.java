// Stand-in for the Android framework's API-30 window calls filed under a Crashlytics name, a0_2 (unreachable
// here): n = edge-to-edge window (setDecorFitsSystemWindows(false)), o = system bars shown by swipe.
package com.google.firebase.crashlytics.internal.common;

import android.view.Window;
import android.view.WindowInsetsController;

public final class a0_2 {
    public static void n(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void o(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
