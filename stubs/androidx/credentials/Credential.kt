// Stand-in for Credential Manager (androidx.credentials.Credential): a credential of a type, with
// its data.
package androidx.credentials

import android.os.Bundle

abstract class Credential(val type: String, val data: Bundle)
