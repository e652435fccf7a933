/*
 * Stand-in for Okio's isAndroidGetsocknameError (okio's JvmOkio.kt), which the app's TimeoutTask calls: the
 * AssertionError some Android versions throw from Socket.close, which is logged rather than rethrown.
 */
package app.net.util

fun AssertionError.isIgnorableCloseError(): Boolean =
    cause != null && message?.contains("getsockname failed") == true
