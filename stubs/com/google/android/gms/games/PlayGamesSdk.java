// Stand-in for Play Games Services v2 (com.google.android.gms.games.PlayGamesSdk): initialises the
// SDK for the application; PlayGames refuses a sign-in client before that.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {

    private static volatile Context application;

    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
        application = context.getApplicationContext();
    }

    static boolean isInitialized() {
        return application != null;
    }
}
