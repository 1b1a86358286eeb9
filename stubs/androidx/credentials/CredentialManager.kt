// Stand-in for Credential Manager (androidx.credentials.CredentialManager): the device's account
// store. The Google account on the device is the Java system property gpp.googleAccount; with none
// set, getCredential fails with NoCredentialException. With one, a Sign in with Google option gets
// a Google ID token credential for that account, whose token the stand-in makes from the account
// and the option's server client id (an unsigned JWT: iss, aud, azp, sub, email).
package androidx.credentials

import android.content.Context
import android.util.Base64
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

class CredentialManager private constructor() {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val account = System.getProperty(ACCOUNT_SETTING)?.trim().orEmpty()
        if (account.isEmpty()) {
            throw NoCredentialException("no account is set: $ACCOUNT_SETTING")
        }
        val option = request.credentialOptions.filterIsInstance<GetSignInWithGoogleOption>().firstOrNull()
            ?: throw NoCredentialException("No credential matches the requested options")
        val credential = GoogleIdTokenCredential(account, idToken(account, option.serverClientId))
        return GetCredentialResponse(CustomCredential(credential.type, credential.data))
    }

    private fun idToken(account: String, serverClientId: String): String {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", serverClientId)
            .put("azp", serverClientId)
            .put("sub", account)
            .put("email", account)
        return encode(header) + "." + encode(payload) + "."
    }

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    companion object {
        private const val ACCOUNT_SETTING = "gpp.googleAccount"

        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
