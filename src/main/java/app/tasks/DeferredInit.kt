package app.tasks

/**
 * A merged posted task, told apart by kind. Kind 6 rethrows, on the thread it is posted to (the
 * main thread), the failure that ended a background reference-queue thread. Kinds 2, 4 and 5 are
 * the deform editor's GL steps and come with it.
 */
class DeferredInit(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> throw RuntimeException(target as Throwable)
            else -> throw IllegalStateException("DeferredInit kind $kind")
        }
    }
}
