// Stand-in for AndroidX fragment's SpecialEffectsController.Operation (unreachable here): its final state and
// fragment view.
package androidx.fragment.app;

import android.view.View;

public class u0_2 {
    public Object a;
    public FragmentView c;

    public static class FragmentView {
        public View P;
    }
}
