package r4

/**
 * Where the splash ad load stands: started for a new or a returning user, then loaded or failed.
 * AdStateLifecycleCollector shows the ad on ReturningUser and leaves the splash on Loaded or
 * Failed.
 */
sealed interface AdLoadingState

object NewUser : AdLoadingState

object ReturningUser : AdLoadingState

object Loaded : AdLoadingState

object Failed : AdLoadingState
