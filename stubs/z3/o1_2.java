// Stand-in for Firebase measurement's service context, merged name o1_2 (unreachable here).
package z3;

import android.content.Context;

public class o1_2 {
    public Context a;
    public u0_2 f;

    public static void l(u0_2 component) {
        measurement.MeasurementService.checkInitialized(component);
    }
}
