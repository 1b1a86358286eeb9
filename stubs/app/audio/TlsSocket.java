// Stand-in for Vivox's TLS socket state (unreachable here): what its reader and writer (DispatchRunnable kinds
// 15 and 16) read.
package app.audio;

import java.util.ArrayDeque;

public class TlsSocket {
    public volatile boolean closed;
    public final ArrayDeque sendQueue = new ArrayDeque();
    public int id;
}
