// Stand-in for Credential Manager (androidx.credentials.exceptions.GetCredentialInterruptedException):
// getCredential failed because the call was interrupted.
package androidx.credentials.exceptions

class GetCredentialInterruptedException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)
