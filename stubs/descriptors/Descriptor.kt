// Stand-in for kotlinx-serialization's SerialDescriptor in the form StreamingJsonEncoder calls it (unreachable here).
package descriptors

interface Descriptor {
    fun elementName(index: Int): String

    fun isInline(): Boolean

    fun serialName(): String

    fun kind(): Any
}
