// Stand-in for Vivox's audio interruption recovery task (unreachable here).
package app.audio;

import voice.AudioInterruptionListener;

public class AudioRecoveryTask implements Runnable {
    public AudioRecoveryTask(AudioInterruptionListener listener, int kind) {
    }

    @Override
    public void run() {
    }
}
