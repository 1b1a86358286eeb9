package signin

import android.app.Activity
import app.googlesignin.GoogleSignInHelper
import app.googlesignin.SignInRequestHandler
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult

/**
 * GoogleSignIn.login: asks Credential Manager for the Google ID token of the client id set by
 * GoogleSignIn.init and answers {"id":...,"idToken":...} or the helper's error code.
 */
internal class SignInCoroutine(
    private val helper: GoogleSignInHelper,
) : suspend (Activity, PlatformRequest) -> PlatformResult {

    override suspend fun invoke(activity: Activity, request: PlatformRequest): PlatformResult =
        SignInRequestHandler(helper).signIn(activity)
}
