/*
 * Base class for read-only List views whose subclasses supply only size and get. Every query, the
 * equality check, the hash and the string form are built on those two through ReadOnlyIterator and
 * ReadOnlyListIterator. containsAll, equals, hashCode, isEmpty, subList and toString are final, so
 * subclasses cannot change these contracts.
 */
package app.util

abstract class ReadOnlyList : List<Any?> {
    abstract override val size: Int

    override fun contains(element: Any?): Boolean {
        val isEmpty = isEmpty()
        if (!isEmpty) {
            val iterator = iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item == element) return true
            }
        }
        return false
    }

    /**
     * An empty argument returns true; otherwise the check stops at the first element this list
     * does not contain.
     */
    final override fun containsAll(elements: Collection<Any?>): Boolean {
        var result = true
        val isEmpty = elements.isEmpty()
        if (!isEmpty) {
            val iterator = elements.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!contains(item)) {
                    result = false
                    break
                }
            }
        }
        return result
    }

    /**
     * Equal to any List with the same elements in the same order, whatever its class. Sizes are
     * compared first, so the paired walk cannot run past the end of the other list.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        if (size != other.size) return false
        val otherIterator = other.iterator()
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() != otherIterator.next()) return false
        }
        return true
    }

    /**
     * Standard List hash starting from 1 with 31 * result + element hash, so [1, 2] gives
     * (31*1+1)*31+2 = 994, which matches java.util lists.
     */
    final override fun hashCode(): Int {
        val iterator = iterator()
        var index = iterator.hasNext()
        var result = 1
        while (index) {
            val e = iterator.next()
            val elementHash = if (e != null) e.hashCode() else 0
            result = (31 * result) + elementHash
            index = iterator.hasNext()
        }
        return result
    }

    override fun indexOf(element: Any?): Int {
        var index = 0
        val iterator = iterator()
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return index
            }
            index++
        }
        return -1
    }

    final override fun isEmpty(): Boolean {
        return size == 0
    }

    override fun iterator(): Iterator<Any?> {
        return ReadOnlyIterator(this)
    }

    /**
     * Walks backward from the end; after previous() returns a match, nextIndex() equals that
     * element's index.
     */
    override fun lastIndexOf(element: Any?): Int {
        val listIterator = listIterator(size)
        while (listIterator.hasPrevious()) {
            val previous = listIterator.previous()
            if (previous == element) {
                return listIterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<Any?> {
        return ReadOnlyListIterator(
            this,
            0
        )
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return ReadOnlyListIterator(
            this,
            index
        )
    }

    /**
     * Returns a view backed by this list rather than a copy.
     */
    final override fun subList(
        fromIndex: Int,
        toIndex: Int
    ): List<Any?> {
        return ReadOnlySubList(
            this,
            fromIndex,
            toIndex
        )
    }

    /**
     * Prints the elements comma-separated inside brackets, for example [1, null, x]. ActionHandler
     * mode 0 prints the list itself as "(this Collection)" instead of recursing.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun toString(): String =
        joinToString(
            ", ",
            "[",
            "]",
            transform = ActionHandler(this, 0) as (Any?) -> CharSequence
        )
}
