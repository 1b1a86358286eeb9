// Stand-in for Firebase core (com.google.firebase.FirebaseApp): keeps the apps initialised in this
// process. With no google-services file, initializeApp(Context) makes the default app's options
// from the package name.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> apps = new LinkedHashMap<>();

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (apps) {
            return new ArrayList<>(apps.values());
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    /** The default app; made from the package name when it doesn't exist yet. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_APP_NAME);
            if (app != null) {
                return app;
            }
            // Firebase reads the default options from the app's resources and returns null when
            // they are missing; this stub never returns null.
            String packageName = context.getPackageName();
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApplicationId(packageName)
                    .setProjectId(packageName)
                    .build();
            return initializeApp(context, options);
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        synchronized (apps) {
            if (apps.containsKey(DEFAULT_APP_NAME)) {
                throw new IllegalStateException("FirebaseApp name " + DEFAULT_APP_NAME + " already exists!");
            }
            Context applicationContext = context.getApplicationContext();
            FirebaseApp app = new FirebaseApp(applicationContext != null ? applicationContext : context,
                    options);
            apps.put(DEFAULT_APP_NAME, app);
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** Components of the app; none are registered here (only unreachable code asks). */
    public <T> T get(Class<T> component) {
        return null;
    }
}
