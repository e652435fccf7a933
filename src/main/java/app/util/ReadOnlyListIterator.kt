package app.util

/**
 * The list iterator of a ReadOnlyList: ReadOnlyIterator's forward walk over the list (kind 0),
 * plus the backward one, starting before the element at index.
 */
class ReadOnlyListIterator(list: ReadOnlyList, index: Int) : ReadOnlyIterator(list), ListIterator<Any?> {
    init {
        if (index < 0 || index > list.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
        }
        this.index = index
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        return (lock as ReadOnlyList).get(--index)
    }

    override fun previousIndex(): Int = index - 1
}
