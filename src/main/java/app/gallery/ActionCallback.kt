package app.gallery

/** Asked to play the item on screen when it is tapped (the recycle bin's viewer plays a video). */
interface ActionCallback {
    fun playVideo()
}
