package androidx.work

// WorkManager's ListenableWorker.Result.Retry, under its shrunk name.
typealias n_2 = ListenableWorker.Result.Retry
