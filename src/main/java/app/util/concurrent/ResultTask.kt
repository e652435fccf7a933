package app.util.concurrent

// The work a background request runs and the consumer that hears its result: java.util.concurrent
// Callable and androidx.core's Consumer, under the names the shrunk code uses.
typealias ResultTask = java.util.concurrent.Callable<Any?>
typealias ResultHandler = androidx.core.util.Consumer<Any?>
