package app.net

/**
 * The view binding of fragment_native_ad, as NativeAdFragment builds it (kind 9): the root
 * FrameLayout and the container the native ad view is added to.
 */
class ConnectivityMonitorFactory(@JvmField val kind: Int, @JvmField val root: Any?, @JvmField val adContainer: Any?)
