/*
 * Click handler for MusicListActivity's playback buttons, branching on mode. Mode 0 jumps 5000 ms
 * forward, mode 1 plays from startPos, and any other mode jumps 5000 ms back. The jumps are
 * clamped to mPlayStartMsec through mPlayEndMsec. When nothing is playing, the skip buttons
 * instead give view focus to the end or start marker and pass that marker to markerFocus.
 */
package app.photovideo.listeners

import android.view.View
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.MarkerView

class MusicSeekClickListener(val activity: MusicListActivity, val mode: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val musicActivity = activity
                // mPlayer is force-unwrapped under this flag, so the player must exist whenever
                // mIsPlaying is true.
                if (musicActivity.mIsPlaying) {
                    val player = musicActivity.mPlayer
                    val target = player!!.getCurrentPosition() + 5000
                    val endMsec = musicActivity.mPlayEndMsec
                    // At 58000 with an end of 60000, the target 63000 becomes 60000.
                    val seekPosition = if (target > endMsec) endMsec else target
                    val seekPlayer = musicActivity.mPlayer
                    seekPlayer!!.seekTo(seekPosition)
                } else {
                    val endMarker = musicActivity.mEndMarker
                    endMarker.requestFocus()
                    val endMarkerView: MarkerView = musicActivity.mEndMarker
                    musicActivity.markerFocus(endMarkerView)
                }
                return
            }
            1 -> {
                val musicActivity = activity
                musicActivity.onPlay(musicActivity.startPos)
                return
            }
            else -> {
                val musicActivity = activity
                if (musicActivity.mIsPlaying) {
                    val player = musicActivity.mPlayer
                    val target = player!!.getCurrentPosition() - 5000
                    val startMsec = musicActivity.mPlayStartMsec
                    // At 3000 with a start of 1000, the target -2000 becomes 1000.
                    val seekPosition = if (target < startMsec) startMsec else target
                    val seekPlayer = musicActivity.mPlayer
                    seekPlayer!!.seekTo(seekPosition)
                } else {
                    val startMarker = musicActivity.mStartMarker
                    startMarker.requestFocus()
                    val startMarkerView: MarkerView = musicActivity.mStartMarker
                    musicActivity.markerFocus(startMarkerView)
                }
                return
            }
        }
    }
}
