/*
 * Fixed-capacity stack pool for androidx Pools.Pool. Objects pushed by release or returnToPool
 * occupy pool[0 until size], and acquire pops the most recent one. release rejects duplicates by
 * identity and returns false when full; returnToPool does neither check.
 */
package pool

import w.PooledObject

open  class ObjectPool : androidx.core.util.Pools.Pool<Any> {

    val pool: Array<Any?>

    /**
     * Number of live entries; slots at or above it are null.
     */
    var size = 0

    constructor() {
        pool = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxSize)
    }

    /**
     * Add an element to the pool if possible.
     *
     * @param element element to add
     */
    fun returnToPool(element: PooledObject) {
        var index = size
        val items = pool
        // When full, the element is dropped silently, and duplicates are not checked.
        if (index < items.size) {
            items[index] = element
            index++
            size = index
        }
    }

    override fun acquire(): Any? {
        var index = size
        if (index > 0) {
            index--
            val items = pool
            val o = items[index] as Any
            // The slot is nulled so the pool holds no reference to an object it has handed out.
            items[index] = null
            size--
            return o
        }
        return null
    }

    /**
     * With maxSize 2: releasing a and b returns true, releasing c returns false, releasing a again
     * throws, and acquire then returns b.
     */
    override fun release(instance: Any): Boolean {
        val count = size
        var i = 0
            val items = pool
            var found = false
            while (i < count) {
                // Identity, not equals, decides duplicates, in a linear scan.
                if (items[i] === instance) {
                    found = true
                    break
                }
                i++
            }

        if (found) {
            throw IllegalStateException("Already in the pool!")
        }
        val current = size
            if (current < items.size) {
                items[current] = instance
                size = current + 1
                return true
            } else {
                return false
            }
    }
}
