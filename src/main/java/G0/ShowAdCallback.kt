package G0

/**
 * Runs once a full-screen ad has closed, or at once when there was no ad to show, so the screen
 * that asked for the ad goes on.
 */
fun interface ShowAdCallback {
    fun invoke()
}
