// Stand-in for kotlinx-serialization-json's internal Composer (unreachable here): writes JSON pieces to its
// output writer.
package app.audio

import com.google.android.gms.internal.measurement.ye

/**
 * Writes each JSON piece as text to output, which must be a ye writer.
 */
open class Composer(@JvmField val output: Any) {
    @JvmField
    var atStart: Boolean = true

    private fun write(text: String) {
        (output as ye).g(text)
    }

    open fun printChar(c: Char) = write(c.toString())

    open fun printQuoted(s: String) = write(org.json.JSONObject.quote(s))

    open fun printByte(v: Byte) = write(v.toString())

    open fun printShort(v: Short) = write(v.toString())

    open fun printInt(v: Int) = write(v.toString())

    open fun printLong(v: Long) = write(v.toString())

    open fun nextItem() {
        atStart = false
    }

    open fun space() {}
}
