package app.photo.task

/**
 * A merged holder, told apart by kind: kind 19 keeps the view whose system bars a window insets
 * controller drives before API 30; kind 3 is the callback of an asynchronous call whose result
 * completes the future it holds.
 */
class TaskObjectHolder(@JvmField val target: Any?, @JvmField val kind: Int)
