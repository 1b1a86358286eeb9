// Stand-in for DefaultItemAnimator's remove-animation listener, merged name d_2 (unreachable here).
package h1;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class d_2 extends AnimatorListenerAdapter {
    public d_2(i_2 animator, x0_2 holder, ViewPropertyAnimator animation, View view) {
    }
}
