package ads

/**
 * What a screen does around an interstitial (app.photo.task.TaskHolder answers it): the loading
 * dialog goes (and the screen goes on), and the time an ad was shown is saved for the next gate.
 */
interface AdCallback {
    fun dismissAndRefresh()

    fun dismissDialog()

    fun recordAdTimestamp()
}
