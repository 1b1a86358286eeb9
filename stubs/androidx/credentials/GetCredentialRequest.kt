// Stand-in for Credential Manager (androidx.credentials.GetCredentialRequest): the options a
// getCredential call asks for.
package androidx.credentials

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {

    class Builder {
        private val options = mutableListOf<CredentialOption>()

        fun addCredentialOption(credentialOption: CredentialOption): Builder = apply {
            options.add(credentialOption)
        }

        fun build(): GetCredentialRequest = GetCredentialRequest(options.toList())
    }
}
