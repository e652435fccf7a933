package i6

import android.net.Uri

/**
 * Told where MediaHelper.trimVideo wrote the trimmed mp4 (VideoTrimActivity).
 */
interface c_2 {
    fun onVideoTrimmed(uri: Uri)
}
