/*
 * Holds a collection of Topic entries and compares them regardless of order.
 */
package app.bradazo

import java.util.Objects

/** Represents a list of Topics. */
class Topics(topics: MutableList<Topic?>) {
    val topics: MutableCollection<Topic?>

    init {
        this.topics = topics
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        // Two lists are equal when their sizes and distinct elements match, so [a, a, b] equals
        // [a, b, b] even though the counts differ.
        return topics.size == other.topics.size &&
            topics.toSet() == other.topics.toSet()
    }

    /**
     * Hashes the same size and set that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(topics.size, topics.toSet())
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
