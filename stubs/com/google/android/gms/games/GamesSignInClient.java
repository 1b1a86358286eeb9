// Stand-in for Play Games Services v2 (com.google.android.gms.games.GamesSignInClient): the device's
// Play Games account. The signed-in player is the Java system property gpp.playGamesPlayer; with
// none set the player is not authenticated, and signIn() leaves them so, as when the user closes
// the sign-in screen. requestServerSideAccess answers a code made from the client id and the player.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class GamesSignInClient {

    private static final String PLAYER_SETTING = "gpp.playGamesPlayer";

    GamesSignInClient() {
    }

    public Task<AuthenticationResult> isAuthenticated() {
        TaskCompletionSource<AuthenticationResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthenticationResult(player() != null));
        return source.getTask();
    }

    public Task<AuthenticationResult> signIn() {
        return isAuthenticated();
    }

    public Task<String> requestServerSideAccess(String serverClientId, boolean forceRefreshToken) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        String player = player();
        if (player == null) {
            source.setException(new IllegalStateException("Sign-in required: no player is signed in"));
        } else {
            String grant = player + ":" + serverClientId;
            source.setResult(Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(grant.getBytes(StandardCharsets.UTF_8)));
        }
        return source.getTask();
    }

    private static String player() {
        String player = System.getProperty(PLAYER_SETTING);
        return player == null || player.trim().isEmpty() ? null : player.trim();
    }
}
