package app.gallery

/**
 * Told by a viewer's gesture handling: play the item on screen (the recycle bin's viewer plays a
 * video), or the gesture was cancelled.
 */
interface ActionCallback {
    fun playVideo()

    fun onCancel()
}
