package app.network

import java.lang.reflect.Type

/** A call adapter: the response type it adapts, and the adapted form of a call. */
interface BrushViewChangeListener {
    fun getType(): Type

    fun adapt(call: NetworkCall): Any
}
