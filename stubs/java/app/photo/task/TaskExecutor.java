package app.photo.task;

/**
 * Stands in for WorkManager's internal task executor under the name the shrunk code casts to: the
 * real androidx.work.impl.utils.taskexecutor.TaskExecutor, whose getTaskCoroutineDispatcher the
 * callers read.
 */
public interface TaskExecutor extends androidx.work.impl.utils.taskexecutor.TaskExecutor {
}
