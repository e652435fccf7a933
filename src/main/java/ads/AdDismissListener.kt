package ads

/** Told when the ad that AdsProvider.show put up has gone, or that there was none. */
interface AdDismissListener {
    fun onDismiss()

    /** Told that the ad was watched to its end; no ad loads here, so AdsProvider never calls it. */
    fun onConfirm() {
    }
}
