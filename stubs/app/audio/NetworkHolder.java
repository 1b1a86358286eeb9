// Stand-in for Vivox's native network callback holder (unreachable here).
package app.audio;

public final class NetworkHolder {
    public static PacketReceiver network;

    public interface PacketReceiver {
        void onPacketReceived(int socketId, byte[] data, int length);
    }
}
