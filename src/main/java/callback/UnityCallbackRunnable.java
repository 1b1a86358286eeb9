package callback;

import com.callaro.gppcore.bridge.unity.IUnityCallback;
import com.callaro.gppcore.bridge.unity.UnityPlatformCallback;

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
            UnityPlatformCallback.runOnEvent(callback, json);
        } else {
            UnityPlatformCallback.runOnResponse(callback, json);
        }
    }
}
