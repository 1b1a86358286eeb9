// Stand-in for the Kotlin stdlib's internal MapBuilder storage (kotlin.collections.builders; unreachable here):
// the key and value arrays and the modification count that MapEntryView reads.
package app.collections.map

internal class BackingMap {
    var modCount: Int = 0
    var keys: Array<Any?> = arrayOfNulls(0)
    var values: Array<Any?>? = null

    fun makeWritable() {}
}
