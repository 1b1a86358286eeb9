// Stand-in for AppCompat's DropDownListView, merged name t1_2 (unreachable here).
package i;

import android.content.Context;
import android.view.View;

public class t1_2 extends View {
    public Object l;

    public t1_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
