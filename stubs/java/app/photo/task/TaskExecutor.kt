package app.photo.task

/** WorkManager's task executor (androidx.work.impl.utils.taskexecutor.TaskExecutor), under the name the shrunk code casts to. */
typealias TaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
