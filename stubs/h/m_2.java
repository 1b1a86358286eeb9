// Stand-in for AppCompat's MenuBuilder, merged name m_2 (unreachable here): the dispatch bracket.
package h;

import android.view.Menu;

public abstract class m_2 implements Menu {
    public void w() {
    }

    public void v() {
    }
}
