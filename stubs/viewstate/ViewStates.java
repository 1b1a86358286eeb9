// Stand-in for AndroidX fragment's SpecialEffectsController state change (unreachable here).
package viewstate;

import android.view.View;

public final class ViewStates {
    public static void applyState(View view, Object state) {
    }
}
