/*
 * Holds a tag string with a value that may be null.
 */
package app.photo.task

class TagPair(
    val tag: String, val value: String?
)
