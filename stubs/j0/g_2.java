// Stand-in for AndroidX core's AutoScrollHelper, merged name g_2 (unreachable here): its state and target.
package j0;

import i.t1_2;

public class g_2 {
    public t1_2 c;
    public a_2 a;
    public boolean z;
    public boolean m;
    public boolean y;
    public Object B;

    public boolean e() {
        return false;
    }
}
