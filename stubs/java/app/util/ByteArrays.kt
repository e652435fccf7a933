/*
 * Stand-in for Okio's byte-array helpers (okio's -Util.kt), which the app's copy of SegmentedByteString calls.
 */
package app.util

/** Whether byteCount bytes of a from aOffset equal those of b from bOffset. */
fun arrayRangeEquals(a: ByteArray, aOffset: Int, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

/** Throws ArrayIndexOutOfBoundsException unless offset and byteCount lie within size. */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}
