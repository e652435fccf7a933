package app.loader

/** Told when the wait it was handed to is cancelled (app.cache.ObjectHolder answers it with nothing). */
interface DebounceTimer {
    fun onCancel()
}
