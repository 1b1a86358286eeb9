package callback;

import com.callaro.gppcore.bridge.unity.IUnityCallback;
import com.callaro.gppcore.bridge.unity.UnityCallbackBridge$platformCallback$1;

/**
 * Delivers one message to the Unity callback on the thread that runs it: kind 0 an event, kind 1 a
 * response.
 */
public final class UnityCallbackRunnable implements Runnable {

    private final IUnityCallback callback;
    private final String json;
    private final int kind;

    public UnityCallbackRunnable(IUnityCallback callback, String json, int kind) {
        this.callback = callback;
        this.json = json;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            UnityCallbackBridge$platformCallback$1.runOnEvent(callback, json);
        } else {
            UnityCallbackBridge$platformCallback$1.runOnResponse(callback, json);
        }
    }
}
