/*
 * Caches each KClass's Java class name in a shared ConcurrentHashMap. Two threads may both miss
 * and compute the name, and both then store the same value.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

abstract class ClassNameCache {
    companion object {
        @JvmField
        val classNames = ConcurrentHashMap<KClass<*>, String>()

        @JvmStatic
        fun nameOf(c: KClass<*>): String {
            var name = classNames[c]
            if (name == null) {
                name = c.java.name
                classNames[c] = name
            }
            return name
        }
    }
}
