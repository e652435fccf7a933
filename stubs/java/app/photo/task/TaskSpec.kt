package app.photo.task

/** WorkManager's WorkSpec, under the name the shrunk code gives it. */
typealias TaskSpec = androidx.work.impl.model.WorkSpec
