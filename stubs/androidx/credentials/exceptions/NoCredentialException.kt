// Stand-in for Credential Manager (androidx.credentials.exceptions.NoCredentialException):
// getCredential failed because no credential is available.
package androidx.credentials.exceptions

class NoCredentialException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)
