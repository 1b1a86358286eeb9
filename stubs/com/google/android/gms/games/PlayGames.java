// Stand-in for Play Games Services v2 (com.google.android.gms.games.PlayGames): hands out the Games
// sign-in client once PlayGamesSdk.initialize has run.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        if (!PlayGamesSdk.isInitialized()) {
            throw new IllegalStateException("PlayGamesSdk.initialize() has not been called");
        }
        return new GamesSignInClient();
    }
}
