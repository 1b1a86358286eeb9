// Stand-in for RecyclerView's DefaultItemAnimator, merged name i_2 (unreachable here): its pending lists and
// durations.
package h1;

import java.util.ArrayList;

public class i_2 extends f0_2 {
    public long d;
    public long e;
    public long f;
    public final ArrayList h = new ArrayList();
    public final ArrayList i = new ArrayList();
    public final ArrayList j = new ArrayList();
    public final ArrayList k = new ArrayList();
    public final ArrayList l = new ArrayList();
    public final ArrayList m = new ArrayList();
    public final ArrayList n = new ArrayList();
    public final ArrayList q = new ArrayList();
}
