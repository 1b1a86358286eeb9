// Stand-in for RecyclerView (unreachable here): its item animator and pending-animation flag.
package androidx.recyclerview.widget;

import h1.f0_2;

public class RecyclerView {
    public f0_2 S;
    public boolean t0;
}
