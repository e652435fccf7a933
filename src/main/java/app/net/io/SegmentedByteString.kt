/*
 * Presents bytes spread over several arrays as one ByteString without joining them first. Each
 * operation walks [segments] together with [directory]: for segment s, directory[s] is the logical
 * offset where it ends and directory[segments.size + s] is where its bytes start inside its own
 * array, so segment s holds directory[s] minus the previous end bytes. Reads and comparisons turn
 * a logical position into an array index this way. base64, toString, toByteArray and
 * toAsciiLowercase instead build one contiguous copy through internalArray. write links the
 * segment ranges into a Buffer as Segment objects.
 */
package app.net.io

import app.net.io.internal.segment
import app.util.arrayRangeEquals
import app.util.checkOffsetAndCount
import java.security.MessageDigest

class SegmentedByteString(
    @Transient @JvmField val segments: Array<ByteArray>,
    /**
     * The first half holds the cumulative end offset of each segment; the second half holds the
     * start position of each segment within its array in [segments].
     */
    @Transient @JvmField val directory: IntArray
) : ByteString(EMPTY.data) {
    override fun utf8(): String {
        throw NullPointerException()
    }

    /**
     * Feeds each segment's slice to the digest in logical order, so the result matches digesting
     * the contiguous bytes. pos holds the previous segment's end, which turns cumulative ends into
     * sizes. An unknown algorithm name makes MessageDigest.getInstance throw.
     */
    override fun digest(algorithm: String): ByteString {
        val digest: MessageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (s in segments.indices) {
            val segmentOffset = directory[segments.size + s]
            val segmentSize: Int = directory[s] - pos
            digest.update(segments[s], segmentOffset, segmentSize)
            pos += segmentSize
        }
        val digestBytes = digest.digest()
        return ByteString(digestBytes)
    }

    /**
     * The last cumulative end offset is the total length. For example, segments of 5 and 4 bytes
     * give directory [5, 9, ...] and a size of 9.
     */
    override fun size(): Int {
        return directory[segments.size - 1]
    }

    override fun base64(): String {
        return ByteString(internalArray()).base64()
    }

    /**
     * Returns a new contiguous array from internalArray on every call.
     */
    override fun toByteArray(): ByteArray {
        return internalArray()
    }

    /**
     * Any ByteString of the same size whose bytes match from offset 0 is equal, however its bytes
     * are laid out.
     */
    override fun equals(other: Any?): Boolean {
        when {
            other === this -> return true
            other is ByteString -> return other.size() == size() &&
                    rangeEquals(other, size())
            else -> return false
        }
    }

    override fun getByte(pos: Int): Byte {
        // pos is checked against the total size before the segment lookup.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = segment(pos)
        // Example: segments of 5 and 4 bytes whose array starts are 3 and 0 give directory [5, 9,
        // 3, 0]. For pos 6, segment 1 starts at logical offset 5, so the byte is read at array
        // index 6 − 5 + 0 = 1.
        val segmentPos = if (segment == 0) 0 else directory[segment - 1]
        val segmentOffset = directory[segments.size + segment]
        return segments[segment][pos - segmentPos + segmentOffset]
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        len: Int
    ): Boolean {
        // An out-of-range offset or length yields false instead of throwing.
        if (offset < 0 || offset > size() - len || otherOffset < 0 || otherOffset > other.size - len) {
            return false
        }

        var s = segment(offset)
        var pos = offset
        var otherPos = otherOffset
        var remainder = len
        while (remainder > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentPos = directory[s] - segmentOffset
            val segmentIndex = directory[segments.size + s]

            // Here segmentOffset is the logical start of segment s and segmentPos is its size, so
            // count is the smaller of what remains of the request and what remains of this
            // segment. Example with directory [5, 9, 3, 0], offset 3 and len 4: the first count is
            // min(4, 5 − 3) = 2 at array index 3 + 3 − 0 = 6, then 2 more bytes come from segment
            // 1 at index 0.
            val count = minOf(remainder, segmentPos + segmentOffset - pos)
            val i = segmentIndex + pos - segmentOffset
            if (!arrayRangeEquals(segments[s], i, otherPos, other, count)) {
                return false
            }

            pos += count
            otherPos += count
            remainder -= count
            s++
        }

        return true
    }

    /**
     * Compares this string's first len bytes with the first len bytes of other, handing each
     * segment's chunk to other.rangeEquals. Only this string's size is checked here; the range
     * check in other's rangeEquals covers its side.
     */
    override fun rangeEquals(other: ByteString, len: Int): Boolean {
        if (size() - len < 0) {
            return false
        }

        var s = segment(0)
        var pos = 0
        var otherPos = 0
        var remainder = len
        while (remainder > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentPos = directory[s] - segmentOffset
            val segmentIndex = directory[segments.size + s]

            val count = minOf(remainder, segmentPos + segmentOffset - pos)
            val i = segmentIndex + pos - segmentOffset
            if (!other.rangeEquals(otherPos, segments[s], i, count)) {
                return false
            }

            pos += count
            otherPos += count
            remainder -= count
            s++
        }

        return true
    }

    /**
     * The result is cached in hashCode, where zero means not yet computed. Bytes are folded as 31
     * * result + byte, starting from 1, segment by segment in logical order.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result

        result = 1
        var pos = 0
        for (s in segments.indices) {
            val segmentOffset = directory[segments.size + s]
            val segmentSize = directory[s] - pos
            val segment = segments[s]

            var i = segmentOffset
            val limit = segmentOffset + segmentSize
            while (i < limit) {
                result = 31 * result + segment[i]
                i++
            }

            pos += segmentSize
        }
        hashCode = result
        return result
    }

    override fun toAsciiLowercase(): ByteString {
        // Works on a contiguous copy of the bytes.
        return ByteString(internalArray()).toAsciiLowercase()
    }

    /**
     * Copies each segment's slice to its cumulative position. directory[i] − pos is the slice
     * length, so pos always ends up where the next segment begins.
     */
    fun internalArray(): ByteArray {
        val result = ByteArray(size())
        var pos = 0
        var i = 0
        val segmentsLength = segments.size
        while (i < segmentsLength) {
            val segmentOffset = directory[segmentsLength + i]
            val segmentSize: Int = directory[i] - pos
            segments[i].copyInto(
                result,
                destinationOffset = pos,
                startIndex = segmentOffset,
                endIndex = segmentOffset + segmentSize
            )
            pos += segmentSize
            i++
        }
        return result
    }

    /**
     * Appends the first byteCount bytes, starting at segment 0, to the buffer's circular list of
     * Segments. Each new Segment is given the segment's own array with the range i to i + count.
     */
    override fun write(buffer: Buffer, byteCount: Int) {
        var remaining = byteCount
        var s = segment(0)
        var pos = 0

        while (remaining > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize: Int = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            val count = minOf(remaining, segmentSize + segmentOffset - pos)
            val i = segmentPos + pos - segmentOffset
            val segment = Segment(segments[s], i, i + count, true)
            // An empty buffer gets a one-element ring whose prev and next point to the segment
            // itself. Otherwise the segment is pushed after head.prev, the current tail.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                buffer.head!!.prev!!.push(segment)
            }

            pos += count
            remaining -= count
            s++
        }
        // buffer.size is raised once, by the full count, after all segments are linked.
        buffer.size += byteCount
    }

    override fun toString(): String {
        return ByteString(internalArray()).toString()
    }
}
