// Stand-in for kotlinx-serialization-json's internal inline-descriptor checks (unreachable here).
package json.stream

import descriptors.Descriptor

object InlineKinds {
    fun usesPlainComposer(descriptor: Descriptor): Boolean = false
}
