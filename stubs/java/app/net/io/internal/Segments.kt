/*
 * Stand-in for Okio's SegmentedByteString.segment (okio.internal), which the app's copy of SegmentedByteString
 * calls: the index of the segment that holds byte pos.
 */
package app.net.io.internal

import app.net.io.SegmentedByteString
import java.util.Arrays

fun SegmentedByteString.segment(pos: Int): Int {
    // The first half of directory holds each segment's cumulative end, so the segment is the first end past pos.
    val i = Arrays.binarySearch(directory, 0, segments.size, pos + 1)
    return if (i >= 0) i else i.inv()
}
