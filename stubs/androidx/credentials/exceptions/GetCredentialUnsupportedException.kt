// Stand-in for Credential Manager (androidx.credentials.exceptions.GetCredentialUnsupportedException):
// getCredential failed because Credential Manager is not supported on this device.
package androidx.credentials.exceptions

class GetCredentialUnsupportedException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)
