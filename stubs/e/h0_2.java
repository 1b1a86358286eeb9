// Stand-in for AppCompat's ToolbarActionBar, merged name h0_2 (unreachable here): its window callback and menu.
package e;

import android.view.Menu;
import android.view.Window;

public class h0_2 {
    public Window.Callback b;

    public Menu p() {
        return null;
    }
}
