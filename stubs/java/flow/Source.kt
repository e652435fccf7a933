package flow

/** A kotlinx Flow (the flows that combine() merges), under the name the shrunk code gives it. */
typealias Source = kotlinx.coroutines.flow.Flow<*>
