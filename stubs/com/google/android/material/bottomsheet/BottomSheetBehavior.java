// Stand-in for Material's BottomSheetBehavior (unreachable here): the drag helper, state and settle calls.
package com.google.android.material.bottomsheet;

import android.view.View;

import n0.d_2;

public class BottomSheetBehavior {
    public d_2 K;
    public int J;

    public void A(int state) {
    }

    public void C(View child, int state, boolean animate) {
    }
}
