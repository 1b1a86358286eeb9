/*
 * Obtains a Google ID token through Android Credential Manager with the Sign in with Google
 * option, and turns each failure it catches into a numeric code and message rather than an
 * exception. One shared instance comes from getInstance. prepareSignIn must succeed before
 * requestCredential, because it stores the client ID that requestCredential reads.
 * requestCredential validates its inputs and builds the request, then passes the response to
 * parseCredentialResponse or any caught exception to errorFromException; coroutine cancellation is
 * rethrown rather than mapped.
 */
package app.googlesignin

import android.app.Activity
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import app.auth.result.GPPGoogleSignInResult as GoogleSignInResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Credential Manager 를 이용한 Google Sign-In 도우미.
 */
internal class GoogleSignInHelper private constructor() {
    /** prepareSignIn()에서 설정되는 OAuth 클라이언트 ID. */
    lateinit var oauthClientId: String

    /** prepareSignIn() 결과를 표현. */
    sealed class PrepareResult
    class PrepareSuccess(val code: Int) : PrepareResult()
    class PrepareError(val code: Int, val message: String) : PrepareResult()

    /** requestCredential() 결과를 표현. */
    sealed class SignInOutcome
    class SignInSuccess(val result: GoogleSignInResult) : SignInOutcome()
    class SignInError(val code: Int, val message: String) : SignInOutcome()

    /** Activity 가 여전히 유효한지(`Activity.isDestroyed` / `Activity.isFinishing`)와
     * clientId 가 비어 있지 않은지 확인한 뒤 clientId 를 저장한다.
     * 각 검증 실패 시 적절한 에러 코드와 함께 PrepareError를 반환한다.
     */
    fun prepareSignIn(activity: Activity, clientId: String): PrepareResult {
        /**
         * Checked before the client ID, so a destroyed or finishing Activity yields 390000001 even
         * when the ID is also empty.
         */
        if (activity.isDestroyed || activity.isFinishing) {
            Log.e("GPPGoogleSignIn", "Activity is invalid")
            return PrepareError(
                390000001,
                "Activity is destroyed or finishing",
            )
        }

        /**
         * Only the empty string is rejected here; an ID made of spaces is stored and later refused
         * by the isBlank check in requestCredential with -920.
         */
        if (clientId.isEmpty()) {
            return PrepareError(
                -914,
                "Credential Provider misconfiguration",
            )
        }

        /**
         * The singleton keeps this value for every later caller until another successful
         * prepareSignIn replaces it.
         */
        this.oauthClientId = clientId
        return PrepareSuccess(15)
    }

    /** 저장된 `oauthClientId`로 Credential Manager 에 요청하여
     * 자격 증명을 획득한다. 사용자 취소, 자격 증명 부재, 미지원 API,
     * 설정/중단 오류 및 코루틴 취소를 제외한 모든 예외를 적절한 에러 코드/메시지로 매핑한다.
     */
    suspend fun requestCredential(activity: Activity): SignInOutcome {
        // Checked again because the Activity may have been destroyed or started finishing after
        // prepareSignIn succeeded.
        if (activity.isDestroyed || activity.isFinishing) {
            Log.e("GPPGoogleSignIn", "Activity is invalid")
            return SignInError(
                390000001,
                "Activity is destroyed or finishing",
            )
        }

        // Reading oauthClientId before any successful prepareSignIn throws
        // UninitializedPropertyAccessException here, outside the try below, so it reaches the
        // caller unmapped.
        if (oauthClientId.isBlank()) {
            return SignInError(-920, "Invalid parameter")
        }

        // Built per call from the Activity, which getCredential also receives as the context for
        // showing its UI.
        val credentialManager = CredentialManager.create(activity)

        val signInWithGoogleOption =
            GetSignInWithGoogleOption.Builder(oauthClientId).build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(signInWithGoogleOption)
            .build()

        return try {
            parseCredentialResponse(credentialManager.getCredential(activity, request))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorFromException(e)
        }
    }

    /** CredentialManager에서 반환된 자격 증명을 파싱하여 GoogleSignInResult를 추출한다.
     * CustomCredential + Google ID 토큰 타입인지 검증하고 ID 토큰을 파싱한다.
     * 타입 불일치 시 -918, ID 토큰 파싱 실패 시 -917 을 반환한다.
     */
    private fun parseCredentialResponse(response: GetCredentialResponse): SignInOutcome {
        val credential = response.credential
        
        // Both type checks return -918, so only the log line tells a wrong credential class apart
        // from a wrong type string.
        if (credential !is CustomCredential) {
            Log.e("GPPGoogleSignIn", "Unexpected credential class")
            return SignInError(
                -918,
                "Unexpected type of credential",
            )
        }

        if (credential.type != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            Log.e("GPPGoogleSignIn", "Unexpected credential type: ${credential.type}")
            return SignInError(
                -918,
                "Unexpected type of credential",
            )
        }

        return try {
            // Parses the credential's Bundle; only id and idToken are copied into the result, and
            // any other fields of the parsed credential are dropped.
            val parsed = GoogleIdTokenCredential.createFrom(credential.data)
            SignInSuccess(
                GoogleSignInResult(
                    id = parsed.id,
                    idToken = parsed.idToken,
                )
            )
        } catch (e: GoogleIdTokenParsingException) {
            Log.e("GPPGoogleSignIn", "Invalid ID token: ${e.message}")
            
            SignInError(
                -917,
                e.message?.let { "Received an invalid google id token - $it" } 
                    ?: "Received an invalid google id token",
            )
        }
    }

    /** 다양한 예외 유형을 대응하는 에러 코드와 메시지로 매핑한다.
     *
     * - GetCredentialCancellationException: 사용자 취소 ( -911 )
     * - NoCredentialException: 선택 가능한 자격 증명 없음 ( -912 )
     * - GetCredentialUnsupportedException: API 지원 안 됨 ( -913 )
     * - GetCredentialProviderConfigurationException: 설정 오류 ( -914 )
     * - GetCredentialInterruptedException: 중단됨 ( -915 )
     * - GetCredentialException (일반): 일반 자격 증명 오류 ( -916 )
     * - 기타 예외: 알 수 없는 오류 ( -999 )
     */
    private fun errorFromException(e: Exception): SignInError = when (e) {
        is GetCredentialCancellationException -> SignInError(
            -911,
            e.message?.let { "Google Sign-In cancelled by user ($it)" }
                ?: "Google Sign-In cancelled by user",
        )

        is NoCredentialException -> SignInError(
            -912,
            e.message?.let { "No Google account found on this device ($it)" }
                ?: "No Google account found on this device",
        )

        is GetCredentialUnsupportedException -> {
            // From here on each branch logs at error level; the cancellation and no-account
            // results above are returned without logging.
            Log.e("GPPGoogleSignIn", "Credential API not supported: ${e.message}")
            SignInError(
                -913,
                e.message?.let { "Credential API not supported ($it)" }
                    ?: "Credential API not supported",
            )
        }

        is GetCredentialProviderConfigurationException -> {
            Log.e("GPPGoogleSignIn", "Provider configuration error: ${e.message}")
            SignInError(
                -914,
                e.message?.let { "Credential Provider misconfiguration ($it)" }
                    ?: "Credential Provider misconfiguration",
            )
        }

        is GetCredentialInterruptedException -> {
            Log.e("GPPGoogleSignIn", "Credential retrieval interrupted: ${e.message}")
            SignInError(
                -915,
                e.message?.let { "Credential retrieval interrupted ($it)" }
                    ?: "Credential retrieval interrupted",
            )
        }

        is GetCredentialException -> {
            // Reached only by GetCredentialException subtypes not matched above; the specific
            // branches must stay first, since they are subclasses of this type and would otherwise
            // all map to -916.
            val baseMsg = e.errorMessage?.toString()?.takeIf { it.isNotBlank() }
                ?: "General credential error"
            // For example, a blank errorMessage with message "x" gives "General credential error
            // (x)"; with both null the text is just "General credential error".
            val msg = e.message?.let { "$baseMsg ($it)" } ?: baseMsg
            Log.e("GPPGoogleSignIn", "Credential error: $msg")
            SignInError(
                -916,
                msg,
            )
        }

        else -> {
            // Any exception outside the GetCredentialException hierarchy ends here as -999.
            Log.e("GPPGoogleSignIn", "Unknown error: ${e.message}")
            SignInError(
                -999,
                e.message?.let { "Unknown error during credential retrieval ($it)" }
                    ?: "Unknown error during credential retrieval",
            )
        }
    }

    companion object {
        /**
         * Volatile so an instance assigned inside the lock is seen by threads that read it without
         * locking.
         */
        @Volatile
        private var instance: GoogleSignInHelper? = null

        fun getInstance(): GoogleSignInHelper =
            instance ?: synchronized(this) {
                // Read again under the lock so that two threads which both saw null create only
                // one instance.
                instance ?: GoogleSignInHelper().also { instance = it }
            }
    }
}
