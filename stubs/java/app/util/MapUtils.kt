package app.util

/**
 * Stands in for kotlin-stdlib's toMutableMap as the shrunk code calls it: a LinkedHashMap copy.
 */
object MapUtils {
    @JvmStatic
    fun toMutableMap(map: Map<*, *>): LinkedHashMap<Any?, Any?> = LinkedHashMap(map)
}
