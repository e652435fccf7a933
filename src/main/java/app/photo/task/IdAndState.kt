/*
 * Pairs an id with an integer state code; equals and hashCode both use the id and the state, so
 * equal pairs match in hash-based collections.
 */
package app.photo.task

import enums.IntArrayFactory

class IdAndState {
    var id: String? = null
    var state: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false
        if (id != other.id) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id!!.hashCode()
        result = 31 * result + IntArrayFactory.hash(state)
        return result
    }

    override fun toString(): String {
        // Codes 1 to 6 print as state names; any other code, including the default 0, prints as
        // null.
        return "IdAndState(id=$id, state=${if (state == 1) "ENQUEUED" else if (state == 2) "RUNNING" else if (state == 3) "SUCCEEDED" else if (state == 4) "FAILED" else if (state == 5) "BLOCKED" else if (state == 6) "CANCELLED" else "null"})"
    }
}
