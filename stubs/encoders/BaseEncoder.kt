// Stand-in for kotlinx-serialization's AbstractEncoder in the form StreamingJsonEncoder overrides it
// (unreachable here).
package encoders

import descriptors.Descriptor
import encoding.CompositeEncoder
import encoding.Encoder
import serialization.Serializer

abstract class BaseEncoder : Encoder, CompositeEncoder {
    abstract fun endStructure(descriptor: Descriptor)
    abstract fun writeString(s: String)
    abstract fun encodeNull()
    abstract fun encodeByte(b: Byte)
    abstract fun encodeShort(s: Short)
    abstract fun encodeInt(i: Int)
    abstract fun encodeLong(l: Long)
    abstract fun encodeFloat(f: Float)
    abstract fun encodeDouble(d: Double)
    abstract fun encodeBoolean(value: Boolean)
    abstract fun encodeChar(c: Char)
    abstract fun encodeElement(descriptor: Descriptor, index: Int)
    abstract fun encodeInline(descriptor: Descriptor): Encoder
    abstract fun beginStructure(descriptor: Descriptor): CompositeEncoder
    abstract fun encodeSerializableValue(serializer: Serializer, value: Any?)
    abstract fun encodesElementDefaults(descriptor: Descriptor): Boolean

    /**
     * Always encodes the value after encodeElement; in kotlinx-serialization encodeElement returns
     * a Boolean, and false skips the value.
     */
    open fun encodeSerializableElement(descriptor: Descriptor, index: Int, serializer: Serializer, value: Any?) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }
}
