// Stand-in for Play services' sign-in connection holder, merged name v_2 (unreachable here): its connection
// callback.
package r2;

import com.google.android.gms.common.ConnectionResult;

public class v_2 {
    public Callback h;

    public static class Callback {
        public void b(ConnectionResult result) {
        }
    }
}
