package app.work.coroutines

// The task executor's dispatcher as a coroutine dispatcher: kotlinx-coroutines' CoroutineDispatcher.
typealias TaskCoroutineDispatcher = kotlinx.coroutines.CoroutineDispatcher
