// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): the default
// app's messaging; it makes this installation's registration token once and keeps it. Nothing is
// registered with a server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private String token;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** Needs the default FirebaseApp. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token());
        return source.getTask();
    }

    private synchronized String token() {
        if (token == null) {
            // An installation id and the app it belongs to, as in "<id>:<app>".
            token = UUID.randomUUID().toString().replace("-", "") + ":" + app.getOptions().getApplicationId();
        }
        return token;
    }
}
