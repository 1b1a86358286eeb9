/*
 * Streams serialized values as JSON text to a Composer, with the mode's ordinal deciding how
 * elements are separated. Ordinal 1 puts commas between items, ordinal 2 alternates quoted keys
 * and values, ordinal 3 pairs a quoted first element with a second, and any other ordinal writes
 * the element name and ':' before each field. beginStructure prints the opening character and
 * hands over to an encoder for the nested mode, taken from the shared modeWriters array or newly
 * built. endStructure prints the closing character. A class discriminator queued by
 * encodeSerializableValue is written by the next beginStructure as the object's first entry.
 */
package json.stream

import app.audio.Composer
import com.google.android.gms.internal.measurement.ye
import descriptors.Descriptor
import kotlinx.serialization.descriptors.StructureKind
import encoders.BaseEncoder
import encoding.CompositeEncoder
import encoding.Encoder
import json.JsonConfig
import json.JsonEncoder
import json.JsonFormat
import json.UnquotedLiteral
import serialization.Serializer

class StreamingJsonEncoder(
    @JvmField val writer: Composer,
    json: JsonFormat,
    @JvmField val mode: WriteMode,
    @JvmField val modeWriters: Array<JsonEncoder?>?
) : BaseEncoder(), JsonEncoder {

    @JvmField val json = json

    init {
        // Registers this encoder in the shared per-mode cache.
        val modeOrdinal = mode.ordinal
        if (modeWriters != null && (modeWriters[modeOrdinal] != null || modeWriters[modeOrdinal] !== this)) {
            modeWriters[modeOrdinal] = this
        }
    }

    /**
     * When true, every number and boolean goes through writeString, so a map key of 5 comes out as
     * a quoted "5" rather than a bare 5.
     */
    @JvmField var stringMode: Boolean = false

    /**
     * Discriminator key queued by encodeSerializableValue and written, then cleared, by the next
     * beginStructure.
     */
    @JvmField var pendingKey: String? = null

    /**
     * Value written after the pending key. encodeInline can replace it with the inline
     * descriptor's serial name.
     */
    @JvmField var pendingKeyName: String? = null

    @JvmField val config: JsonConfig = json.configuration

    override fun endStructure(descriptor: Descriptor) {
        // Clearing atStart makes the next sibling element get a leading separator.
        writer.atStart = false
        writer.printChar(mode.end)
    }

    override fun writeString(s: String) {
        writer.printQuoted(s)
    }

    override fun encodeNull() {
        (writer.output as ye).g("null")
    }

    override fun encodeByte(b: Byte) {
        if (stringMode) {
            writeString(b.toString())
        } else {
            writer.printByte(b)
        }
    }

    override fun encodeShort(s: Short) {
        if (stringMode) {
            writeString(s.toString())
        } else {
            writer.printShort(s)
        }
    }

    override fun encodeInt(i: Int) {
        if (stringMode) {
            writeString(i.toString())
        } else {
            writer.printInt(i)
        }
    }

    override fun encodeLong(l: Long) {
        if (stringMode) {
            writeString(l.toString())
        } else {
            writer.printLong(l)
        }
    }

    override fun encodeFloat(f: Float) {
        if (stringMode) {
            writeString(f.toString())
        } else {
            (writer.output as ye).g(f.toString())
        }
        if (!f.isFinite()) { throw EncoderHelpers.invalidFloatingPoint(f, (writer.output as ye).toString()) }
    }

    override fun encodeDouble(d: Double) {
        if (stringMode) {
            writeString(d.toString())
        } else {
            (writer.output as ye).g(d.toString())
        }
        if (!d.isFinite()) { throw EncoderHelpers.invalidFloatingPoint(d, (writer.output as ye).toString()) }
    }

    override fun encodeBoolean(value: Boolean) {
        if (stringMode) {
            writeString(value.toString())
        } else {
            (writer.output as ye).g(value.toString())
        }
    }

    override fun encodeChar(c: Char) {
        writeString(c.toString())
    }

    override fun encodeElement(descriptor: Descriptor, index: Int) {
        when (mode.ordinal) {
            1 -> {
                if (!writer.atStart) {
                    writer.printChar(',')
                }
                writer.nextItem()
            }
            2 -> {
                // Map entries alternate between key (quoted) and value.
                if (!writer.atStart) {
                    // Index 0 at the start sets stringMode with no comma. Index 1 gets ':' and
                    // stringMode off. Index 2 gets ',' and a new item, with stringMode back on,
                    // and so on.
                    if (index % 2 == 0) {
                        writer.printChar(',')
                        writer.nextItem()
                        stringMode = true
                    } else {
                        writer.printChar(':')
                        writer.space()
                        stringMode = false
                    }
                } else {
                    // The first key has no leading comma but is still quoted.
                    stringMode = true
                    writer.nextItem()
                }
            }
            3 -> {
                // Index 0 is written quoted. Index 1 is preceded by ", " and written unquoted.
                // Other indexes change nothing here.
                if (index == 0) {
                    stringMode = true
                }
                if (index == 1) {
                    writer.printChar(',')
                    writer.space()
                    stringMode = false
                }
            }
            else -> {
                if (!writer.atStart) {
                    writer.printChar(',')
                }
                writer.nextItem()
                // Names are checked against the format before the field name is written.
                EncoderHelpers.validateNames(descriptor, json)
                writeString(descriptor.elementName(index))
                writer.printChar(':')
                writer.space()
            }
        }
    }

    override fun encodeInline(descriptor: Descriptor): Encoder {
        // The replacement composer wraps the same output and keeps the current stringMode. The new
        // encoder gets no modeWriters, so it is not cached.
        if (InlineKinds.usesPlainComposer(descriptor)) {
            var composer = writer
            if (composer !is PlainComposer) {
                composer = PlainComposer(composer.output as ye, stringMode)
            }
            return StreamingJsonEncoder(composer, json, mode, null)
        }
        if (descriptor.isInline() && descriptor == UnquotedLiteral.descriptor) {
            var composer = writer
            if (composer !is UnquotedComposer) {
                composer = UnquotedComposer(composer.output as ye, stringMode)
            }
            return StreamingJsonEncoder(composer, json, mode, null)
        }
        // Inside a pending discriminator, the inline type's own serial name becomes the
        // discriminator value.
        if (pendingKey != null) {
            this.pendingKeyName = descriptor.serialName()
        }
        return this
    }

    override fun beginStructure(descriptor: Descriptor): CompositeEncoder {
        // The descriptor and format choose the nested mode, and its begin character opens the
        // structure.
        val newMode = EncoderHelpers.switchMode(descriptor, json)
        writer.printChar(newMode.begin)
        writer.atStart = true
        val key = pendingKey
        if (key != null) {
            // The discriminator goes out as key, ':', then value, as the object's first entry.
            val honored = pendingKeyName ?: descriptor.serialName()
            writer.nextItem()
            writeString(key)
            writer.printChar(':')
            writeString(honored)
            pendingKey = null
            pendingKeyName = null
        }
        // Same mode reuses this encoder. Otherwise it uses the cached encoder for that mode, or
        // builds one whose init stores it in modeWriters.
        if (mode == newMode) {
            return this
        } else {
            return (modeWriters?.get(newMode.ordinal) ?: StreamingJsonEncoder(writer, json, newMode, modeWriters))
        }
    }

    override fun encodeSerializableValue(serializer: Serializer, value: Any?) {
        // Only discriminator-mode ordinal 1 yields a key, and only for CLASS or OBJECT
        // descriptors. Ordinals 0 and 2 never do.
        val keyName = when (json.configuration.discriminatorMode.ordinal) {
            0 -> null
            1 -> when (serializer.descriptor().kind()) {
                StructureKind.CLASS, StructureKind.OBJECT -> EncoderHelpers.classDiscriminator(serializer.descriptor(), json)
                else -> null
            }
            2 -> null
            else -> throw NoWhenBranchMatchedException()
        }
        if (keyName != null) {
            pendingKey = keyName
            pendingKeyName = serializer.descriptor().serialName()
        }
        serializer.serialize(this, value)
    }

    /**
     * Depends only on the configuration, never on the descriptor.
     */
    override fun encodesElementDefaults(descriptor: Descriptor): Boolean {
        return config.encodeDefaults
    }

    override fun encodeSerializableElement(descriptor: Descriptor, index: Int, serializer: Serializer, value: Any?) {
        // A null value with encodeNulls off returns before the base call, so this method writes
        // nothing for the element.
        if (value == null) {
            if (!config.encodeNulls) {
                return
            }
        }
        super.encodeSerializableElement(descriptor, index, serializer, value)
    }
}
