/*
 * Guards a named lock file with a ReentrantLock shared per path plus an optional OS file lock:
 * acquire takes the in-process lock, then the file lock if asked, and release undoes both.
 */
package app.lock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class SharedFileLock(name: String, dir: File, @JvmField val exclusive: Boolean) {
    @JvmField
    val lockFile = File(dir, "$name.lck")

    @JvmField
    val lock: Lock

    @JvmField
    var channel: FileChannel? = null

    companion object {
        // One in-process lock per lock file path.
        @JvmField
        val locks = HashMap<String, Lock>()
    }

    init {
        val key = lockFile.absolutePath
        // Synchronizing on the map makes instances for the same path share one ReentrantLock.
        synchronized(locks) {
            lock = locks.getOrPut(key) { ReentrantLock() }
        }
    }

    fun acquire(needsLockFile: Boolean) {
        lock.lock()
        if (needsLockFile) {
            try {
                lockFile.parentFile?.mkdirs()
                channel = FileOutputStream(lockFile).channel.also { c ->
                    try {
                        c.lock()
                    } catch (e: IOException) {
                        c.close()
                        throw e
                    }
                }
            } catch (_: IOException) {
                channel = null
            }
        }
    }

    /**
     * Call only after acquire on the same thread, else unlock throws IllegalMonitorStateException.
     */
    fun release() {
        try {
            channel?.close()
        } catch (_: IOException) {
        }
        lock.unlock()
    }
}
