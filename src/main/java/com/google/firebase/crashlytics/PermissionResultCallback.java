/*
 * Takes the permission launcher's Boolean answer and passes it to PushState's pendingCallback,
 * which is read from the shared singleton when the answer arrives. The activity is then finished
 * whether or not a callback was waiting.
 */
package com.google.firebase.crashlytics;

import androidx.activity.result.ActivityResultCallback;

import com.callaro.gpppush.GPPPermissionActivity;

import gpp.push.PushState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the answer to GPPPermissionActivity's notification permission request to the waiting
 * Push.getPushPermission, then closes the screen.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    private final GPPPermissionActivity activity;

    public PermissionResultCallback(GPPPermissionActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Function1<? super Boolean, Unit> callback = PushState.Companion.getInstance().pendingCallback;
        // When nothing is waiting, the answer is dropped, but the screen still closes.
        if (callback != null) {
            callback.invoke(granted);
        }
        activity.finish();
    }
}
