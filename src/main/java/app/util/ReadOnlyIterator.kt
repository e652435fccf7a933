/*
 * Iterates three kinds of source: a ReadOnlyList, a LimitedSequence or an array. The constructor
 * fixes primaryType, and lock holds the source. For a sequence, index starts at count and is used
 * up lazily: the first hasNext or next call skips that many elements, so the source does not
 * advance at construction time.
 */
package app.util

import app.sequence.LimitedSequence
import java.util.NoSuchElementException

open class ReadOnlyIterator : Iterator<Any?> {
    val lock: Any?
    var index: Int = 0
    val primaryType: Int

    constructor(list: ReadOnlyList) {
        primaryType = 0
        lock = list
    }

    constructor(sequence: LimitedSequence) {
        primaryType = 1
        val iterator = sequence.source.iterator()
        lock = iterator
        // With count 2 over a, b, c, the first next() discards a and b and returns c.
        index = sequence.count
    }

    constructor(array: Array<Any?>) {
        primaryType = 2
        lock = array
    }

    override fun hasNext(): Boolean =
        when (primaryType) {
            0 -> index < (lock as ReadOnlyList).size
            1 -> {
                while (index > 0 && (lock as Iterator<*>).hasNext()) {
                    (lock).next()
                    index--
                }
                (lock as Iterator<*>).hasNext()
            }

            else ->
                index < (lock as Array<*>).size
        }

    override fun next(): Any? {
        return when (primaryType) {
            0 -> if (hasNext()) {
                (lock as ReadOnlyList).get(index++)
            } else
                throw NoSuchElementException()

            1 -> {
                while (index > 0 && (lock as Iterator<*>).hasNext()) {
                    (lock).next()
                    index--
                }
                (lock as Iterator<*>).next()
            }

            else -> try {
                (lock as Array<*>).get(index++)
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Undoes the increment from the failed read, so index stays at the array size and
                // later calls fail the same way.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
}
