/*
 * Adapts GoogleSignInHelper to the bridge's request and result types. Invoking the handler runs
 * the prepare step with the request's clientId, and signIn later runs the credential request and
 * serializes the GoogleSignInResult into JSON. Helper codes and messages are passed through
 * unchanged as API errors.
 */
package app.googlesignin

import android.app.Activity
import app.auth.result.GPPGoogleSignInResult as GoogleSignInResult
import com.callaro.gppcore.bridge.PlatformRequest
import com.callaro.gppcore.bridge.PlatformResult
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * 요청 핸들러 — helper 를 구동하고 결과를 PlatformResult 로 변환한다.
 */
internal class SignInRequestHandler(
    private val helper: GoogleSignInHelper,
) : (Activity, PlatformRequest) -> PlatformResult {

    override fun invoke(activity: Activity, request: PlatformRequest): PlatformResult = try {
        // A missing clientId becomes an empty string, which prepareSignIn rejects with -914.
        val clientId = request.getStringParameter("clientId").orEmpty()
        // The helper's success code is dropped; the caller always receives 0, "success" and true.
        when (val result = helper.prepareSignIn(activity, clientId)) {
            is GoogleSignInHelper.PrepareSuccess -> PlatformResult.apiSuccess(
                0,
                "success",
                JsonPrimitive(true),
            )
            is GoogleSignInHelper.PrepareError -> PlatformResult.apiError(result.code, result.message)
        }
    } catch (e: Exception) {
        // Exceptions raised while preparing become 399999999. signIn has no such catch, so its
        // exceptions, cancellation included, propagate to the caller.
        PlatformResult.error(
            399999999,
            "GoogleSignIn init Exception (${e.message})",
        )
    }

    /** 자격 증명을 요청하고 결과를 PlatformResult 로 변환한다. */
    suspend fun signIn(activity: Activity): PlatformResult =
        when (val outcome = helper.requestCredential(activity)) {
            is GoogleSignInHelper.SignInSuccess -> PlatformResult.apiSuccess(
                Json.encodeToJsonElement(GoogleSignInResult.serializer(), outcome.result),
            )
            is GoogleSignInHelper.SignInError -> PlatformResult.apiError(outcome.code, outcome.message)
        }
}
