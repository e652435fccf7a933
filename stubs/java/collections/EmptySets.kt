package collections

/**
 * Stands in for kotlin-stdlib's EmptySet, under this name.
 */
object EmptySets {
    @JvmField
    val EMPTY: Set<Nothing> = emptySet()
}
