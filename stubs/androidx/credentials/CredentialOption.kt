// Stand-in for Credential Manager (androidx.credentials.CredentialOption): one kind of credential a
// request asks for.
package androidx.credentials

abstract class CredentialOption
