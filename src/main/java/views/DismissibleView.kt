package views

/**
 * What TaskRunnable (task 11) refreshes once it was scheduled: the flag is cleared before the
 * refresh, so the refresh may schedule another run.
 */
interface DismissibleView {
    var scheduled: Boolean

    fun refresh()
}
