// Stand-in for Firebase measurement's service connector, merged name k3_2 (unreachable here).
package z3;

import android.content.ComponentName;

public class k3_2 {
    public Object a;

    public void t(ComponentName name) {
    }
}
