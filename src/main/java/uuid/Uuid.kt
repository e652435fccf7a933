/*
 * Stores an immutable 128-bit identifier as two signed Long halves. Equality, hashing and ordering
 * all use both halves, and toString writes a 36-character hyphenated text form.
 */
package uuid

import androidx.work.x_2
import java.io.Serializable

class Uuid(
    val mostSigBits: Long,
    val leastSigBits: Long
) : Comparable<Uuid>, Serializable {
    override fun toString(): String {
        // Canonical 36-char layout with '-' (45) at 8, 13, 18 and 23
        val bs = ByteArray(36)
        x_2.t(mostSigBits, bs, 0, 0, 4)
        bs[8] = 45
        x_2.t(mostSigBits, bs, 9, 4, 6)
        bs[13] = 45
        x_2.t(mostSigBits, bs, 14, 6, 8)
        bs[18] = 45
        x_2.t(leastSigBits, bs, 19, 0, 2)
        bs[23] = 45
        x_2.t(leastSigBits, bs, 24, 2, 8)

        return String(bs, Charsets.UTF_8)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // Because XOR is symmetric, two values whose halves are swapped get the same hash.
        return mostSigBits.hashCode() xor leastSigBits.hashCode()
    }

    override fun compareTo(other: Uuid): Int {
        return if (this.mostSigBits != other.mostSigBits)
            // Compares the high halves first as unsigned numbers, so a half of -1, which reads as
            // 0xFFFFFFFFFFFFFFFF, sorts after 1.
            mostSigBits.toULong().compareTo(other.mostSigBits.toULong()) // unsigned comparison
        else
            leastSigBits.toULong().compareTo(other.leastSigBits.toULong()) // unsigned comparison
    }

    companion object {
        val NIL: Uuid = Uuid(0L, 0L)
    }

}
