package app.jobs;

/** Stands in for the kotlinx-coroutines Job a data store's read waits on, under the name the shrunk code gives it. */
public interface SyncJob extends kotlinx.coroutines.Job {
}
