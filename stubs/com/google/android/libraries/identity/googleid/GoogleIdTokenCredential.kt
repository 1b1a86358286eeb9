// Stand-in for googleid (com.google.android.libraries.identity.googleid.GoogleIdTokenCredential): a
// Google account's id (its email address) and ID token, carried in a credential's data bundle.
// createFrom reads them back and refuses a bundle that lacks them or whose token is not a JWT.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import android.util.Base64
import androidx.credentials.CustomCredential
import org.json.JSONObject

class GoogleIdTokenCredential(
    val id: String,
    val idToken: String,
) : CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
    putString(KEY_ID, id)
    putString(KEY_ID_TOKEN, idToken)
}) {

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        private const val KEY_ID = "googleid.id"
        private const val KEY_ID_TOKEN = "googleid.idToken"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            try {
                val id = requireNotNull(data.getString(KEY_ID)) { "The bundle holds no id" }
                val idToken = requireNotNull(data.getString(KEY_ID_TOKEN)) { "The bundle holds no ID token" }
                val parts = idToken.split(".")
                require(parts.size == 3) { "The ID token is not a JWT" }
                JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE)))
                return GoogleIdTokenCredential(id, idToken)
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(e)
            }
        }
    }
}
