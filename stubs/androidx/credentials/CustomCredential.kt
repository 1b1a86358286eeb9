// Stand-in for Credential Manager (androidx.credentials.CustomCredential): a credential that a
// provider library (such as googleid) reads back from its type and data.
package androidx.credentials

import android.os.Bundle

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)
