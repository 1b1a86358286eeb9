// Stand-in for kotlinx-serialization-json's unquoted-literal descriptor holder (unreachable here).
package json

import descriptors.Descriptor

object UnquotedLiteral {
    @JvmField
    val descriptor: Descriptor? = null
}
