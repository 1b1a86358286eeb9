// Stand-in for Credential Manager (androidx.credentials.exceptions.GetCredentialCancellationException):
// getCredential failed because the user cancelled.
package androidx.credentials.exceptions

class GetCredentialCancellationException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)
