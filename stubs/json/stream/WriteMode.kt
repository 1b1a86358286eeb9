// Stand-in for kotlinx-serialization-json's internal WriteMode (unreachable here): the brackets of each mode.
package json.stream

enum class WriteMode(@JvmField val begin: Char, @JvmField val end: Char) {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']'),
}
