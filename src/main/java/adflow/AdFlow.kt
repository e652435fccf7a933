package adflow

/**
 * How a screen goes on after an interstitial: once the ad is gone (or there was none), the step
 * the screen asked for runs.
 */
object AdFlow {

    /** The screen an interstitial is shown over. */
    class Host(@JvmField val activity: Any?)

    @JvmStatic
    fun proceed(helper: Host, callback: Any?) {
        when (callback) {
            is Function0<*> -> callback.invoke()
            is Runnable -> callback.run()
        }
    }
}
