// Stand-in for kotlinx-serialization-json's internal encoder helpers (unreachable here).
package json.stream

import descriptors.Descriptor
import json.JsonFormat

object EncoderHelpers {
    fun invalidFloatingPoint(value: Number, output: String): Throwable =
        IllegalArgumentException("Unexpected special floating-point value $value. Current output: $output")

    fun validateNames(descriptor: Descriptor, json: JsonFormat) {}

    /**
     * Always OBJ; the library picks the mode from the descriptor's kind.
     */
    fun switchMode(descriptor: Descriptor, json: JsonFormat): WriteMode = WriteMode.OBJ

    fun classDiscriminator(descriptor: Descriptor, json: JsonFormat): String = "type"
}
