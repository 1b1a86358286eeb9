// Stand-in for RecyclerView's FastScroller, merged name m_2 (unreachable here): its animator and state.
package h1;

import android.animation.ValueAnimator;

public class m_2 {
    public ValueAnimator z;
    public int A;
}
