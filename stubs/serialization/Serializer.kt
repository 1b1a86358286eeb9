// Stand-in for kotlinx-serialization's SerializationStrategy in the form StreamingJsonEncoder calls it
// (unreachable here).
package serialization

import descriptors.Descriptor
import encoding.Encoder

interface Serializer {
    fun descriptor(): Descriptor

    fun serialize(encoder: Encoder, value: Any?)
}
