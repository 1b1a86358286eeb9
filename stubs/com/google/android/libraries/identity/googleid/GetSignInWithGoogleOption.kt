// Stand-in for googleid (com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption):
// asks Credential Manager for a Google ID token for the given server client id.
package com.google.android.libraries.identity.googleid

import androidx.credentials.CredentialOption

class GetSignInWithGoogleOption private constructor(val serverClientId: String) : CredentialOption() {

    class Builder(private val serverClientId: String) {
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId)
    }
}
