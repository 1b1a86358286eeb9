// Stand-in for Vivox's audio interruption listener state (unreachable here).
package voice;

public class AudioInterruptionListener {
    public Object audioManager;
    public Object recoveryExecutor;
}
