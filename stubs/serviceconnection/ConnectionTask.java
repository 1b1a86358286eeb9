// Stand-in for cloud messaging's MessengerIpcClient follow-up task (unreachable here).
package serviceconnection;

public class ConnectionTask implements Runnable {
    public ConnectionTask(ConnectionState state, int kind) {
    }

    @Override
    public void run() {
    }
}
