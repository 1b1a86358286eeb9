// Stand-in for Credential Manager (androidx.credentials.GetCredentialResponse): the credential a
// getCredential call got.
package androidx.credentials

class GetCredentialResponse(val credential: Credential)
