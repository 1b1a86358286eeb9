/*
 * A map entry that reads and writes one slot of a BackingMap's keys and values arrays by index. It
 * throws ConcurrentModificationException as soon as the map's modCount differs from the value
 * captured when the entry was created. setValue calls makeWritable on the map and creates the
 * values array if it is null.
 */
package app.collections.map

import java.util.ConcurrentModificationException

internal class MapEntryView(
    private val map: BackingMap,
    private val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Captured once, so any later change to the map makes every accessor throw, including
     * setValue, hashCode, equals and toString, which read through the key and value getters.
     */
    private val expectedModCount: Int = map.modCount

    private fun checkModCount() {
        if (map.modCount != expectedModCount) {
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
        }
    }

    override val key: Any? get() { checkModCount(); return map.keys[index] }
    override val value: Any? get() { checkModCount(); return map.values!![index] }
    override fun setValue(newValue: Any?): Any? {
        checkModCount()
        map.makeWritable()
        if (map.values == null) {
            // allocate values array on demand
            // we have keys so size>=0 for sure
            map.values = arrayOfNulls(map.keys.size)
        }
        val oldValue = map.values!![index]
        map.values!![index] = newValue
        return oldValue
    }

    override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun toString(): String = "$key=$value"
}
