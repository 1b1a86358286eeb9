// Stand-in for Vivox's socket table (unreachable here).
package app.audio;

import android.util.SparseArray;

public final class NetworkImpl {
    public static final SparseArray sockets = new SparseArray();
}
