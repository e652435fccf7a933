package adstate

/**
 * The splash ad's result, as SplashAdViewModel.adResult carries it: nothing asked yet, loading,
 * on screen, or done (shown, skipped, failed or timed out). The splash leaves on AdDone.
 */
sealed interface AdResultState

object AdIdle : AdResultState

object AdLoading : AdResultState

object AdShowing : AdResultState

object AdDone : AdResultState
