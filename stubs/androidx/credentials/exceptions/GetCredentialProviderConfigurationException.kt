// Stand-in for Credential Manager (androidx.credentials.exceptions.GetCredentialProviderConfigurationException):
// getCredential failed because the credential provider is misconfigured.
package androidx.credentials.exceptions

class GetCredentialProviderConfigurationException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)
