/*
 * Read-only window onto part of a ReadOnlyList: the range is checked once at construction, and get
 * then offsets into the source list.
 */
package app.util

import app.collections.IndexChecks
import java.util.RandomAccess

class ReadOnlySubList(
    val source: ReadOnlyList,
    fromIndex: Int,
    toIndex: Int
) : ReadOnlyList(),
    RandomAccess {
    val index: Int

    override val size: Int

    init {
        IndexChecks.checkRangeIndexes(
            fromIndex,
            toIndex,
            source.size
        )
        // index holds the start offset, so with fromIndex 3, get(2) reads source[5].
        index = fromIndex
        size = toIndex - fromIndex
    }

    override fun get(index: Int): Any? {
        val size = this.size
        if (index !in 0..<size) {
            throw IndexOutOfBoundsException(
                "index: $index, size: $size"
            )
        }
        return source[this.index + index]
    }
}
