// Stand-in for Credential Manager (androidx.credentials.exceptions.GetCredentialException): a
// getCredential call that failed, with the provider's message.
package androidx.credentials.exceptions

abstract class GetCredentialException(val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())
