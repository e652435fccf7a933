/*
 * Runs ObjectPool's acquire and release under one shared lock object. The inherited returnToPool
 * runs without it.
 */
package pool

class SynchronizedObjectPool(maxSize: Int): ObjectPool(maxSize) {

    val lock: Any = Any()

    override fun acquire(): Any? {
        val o: Any?
        synchronized(lock) {
            o = super.acquire()
        }
        return o
    }

    override fun release(instance: Any): Boolean {
        val result: Boolean
        synchronized(lock) {
            result = super.release(instance)
        }
        return result
    }
}
