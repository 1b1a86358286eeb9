// Stand-in for RecyclerView's ViewHolder, merged name x0_2 (unreachable here): its item view.
package h1;

import android.view.View;

public class x0_2 {
    public View a;
}
