// Stand-in for cloud messaging's MessengerIpcClient connection state (unreachable here).
package serviceconnection;

public class ConnectionState {
    public Object service;
    public int state;
    public Host host;

    public void fail(String reason) {
        state = 4;
    }

    public static class Host {
        public Object executor;
    }
}
