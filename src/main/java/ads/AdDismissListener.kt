package ads

/** Told when the ad that AdsProvider.show put up has gone, or that there was none. */
interface AdDismissListener {
    fun onDismiss()
}
