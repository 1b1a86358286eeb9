// Stand-in for AndroidX Core (androidx.core.view.WindowInsetsCompat.Type): the kinds of system bars.
package androidx.core.view;

public final class WindowInsetsCompat {

    private WindowInsetsCompat() {}

    public static final class Type {

        static final int STATUS_BARS = 1;
        static final int NAVIGATION_BARS = 1 << 1;

        private Type() {}

        public static int statusBars() {
            return STATUS_BARS;
        }

        public static int navigationBars() {
            return NAVIGATION_BARS;
        }
    }
}
