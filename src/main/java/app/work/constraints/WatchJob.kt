package app.work.constraints

// The coroutine job that watches a worker's constraints: kotlinx-coroutines' Job.
typealias WatchJob = kotlinx.coroutines.Job
