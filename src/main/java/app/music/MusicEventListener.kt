package app.music

/**
 * Told how far an audio file has been read or written, as a fraction from 0 to 1. Returning false
 * stops the work early.
 */
interface MusicEventListener {
    fun onMusicTime(progress: Double): Boolean
}
