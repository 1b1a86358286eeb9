// Stand-in for AndroidX Core (androidx.core.view.WindowInsetsControllerCompat.Impl20 / Impl30): hide
// system bars of a window through the framework, with system UI flags before API 30 and the
// window's WindowInsetsController from API 30.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

public final class WindowInsetsControllerCompat {

    private WindowInsetsControllerCompat() {}

    public static class Impl20 extends insets.WindowInsetsControllerCompat {

        private final Window window;

        public Impl20(Window window) {
            this.window = window;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void hide(int types) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if ((types & WindowInsetsCompat.Type.STATUS_BARS) != 0) {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if ((types & WindowInsetsCompat.Type.NAVIGATION_BARS) != 0) {
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static class Impl30 extends insets.WindowInsetsControllerCompat {

        private final Window window;

        public Impl30(Window window) {
            this.window = window;
        }

        @Override
        public void hide(int types) {
            // Only the stub's two type bits are mapped and any other bit is dropped, unlike
            // AndroidX, whose hide also takes ime() and hides the keyboard for it.
            int platformTypes = 0;
            if ((types & WindowInsetsCompat.Type.STATUS_BARS) != 0) {
                platformTypes |= WindowInsets.Type.statusBars();
            }
            if ((types & WindowInsetsCompat.Type.NAVIGATION_BARS) != 0) {
                platformTypes |= WindowInsets.Type.navigationBars();
            }
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.hide(platformTypes);
            }
        }
    }
}
