// Stand-in for AndroidX Core (androidx.core.view.WindowInsetsControllerCompat, called here as
// insets.WindowInsetsControllerCompat): hides system bars; the framework work is done by
// androidx.core.view.WindowInsetsControllerCompat.Impl20 / Impl30.
package insets;

public abstract class WindowInsetsControllerCompat {

    /** types: WindowInsetsCompat.Type values, or-ed. */
    public abstract void hide(int types);
}
