// Stand-in for two merged library classes filed under FutureCallback (unreachable here): Firebase measurement's
// trigger-URI callback (session, source, onFailure) and cloud messaging's binder proxy (the IBinder constructor).
package billing;

import android.os.IBinder;
import android.os.RemoteException;

public class FutureCallback {
    public Object session;
    public Object source;

    public FutureCallback(IBinder binder) throws RemoteException {
    }

    public void onFailure(Throwable t) {
    }
}
