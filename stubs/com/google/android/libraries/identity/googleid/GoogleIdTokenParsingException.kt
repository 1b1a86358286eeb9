// Stand-in for googleid (com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException):
// a credential's data is not a Google ID token credential.
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
