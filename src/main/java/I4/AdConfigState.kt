package I4

/**
 * The ad configuration (remote config) as the splash waits for it: loading, loaded (the splash
 * then starts its ad timeout), or failed (the splash leaves without ads).
 */
sealed interface AdConfigState

object AdConfigLoading : AdConfigState

object AdConfigLoaded : AdConfigState

class AdConfigError(val message: String?) : AdConfigState
