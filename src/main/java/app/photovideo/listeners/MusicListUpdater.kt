/*
 * Runnable that applies one step of MusicListActivity's state, chosen by mode: 0 reveals the start
 * marker, 1 reveals the end marker and 2 redraws. Any other mode hands the activity's soundFile to
 * the waveform view, resets density and text size, derives the scroll limit and resets the start
 * and end positions and drag state around it. It then plays if a play was requested before
 * loading.
 */
package app.photovideo.listeners

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity

class MusicListUpdater(val activity: MusicListActivity, val mode: Int) :
    Runnable {
    override fun run() {
        val musicActivity = activity
        when (mode) {
            0 -> {
                musicActivity.mStartVisible = true
                val startMarker = musicActivity.mStartMarker
                startMarker.setAlpha(1.0F)
                return
            }
            1 -> {
                musicActivity.mEndVisible = true
                val endMarker = musicActivity.mEndMarker
                endMarker.setAlpha(1.0F)
                return
            }
            2 -> {
                musicActivity.updateDisplay()
                return
            }
            else -> {
                val waveformView = musicActivity.mWaveformView
                waveformView.setSoundFile(musicActivity.soundFile)
                val waveformView1 = musicActivity.mWaveformView
                val scale = musicActivity.mDensity
                // Dropped together with the density change, so the view keeps no heights from
                // before the new file and scale.
                waveformView1.mCachedHeights = null
                waveformView1.mDensity = scale
                // Text size is 12 times density, truncated to a whole number: density 2.5 gives
                // 30, and 1.33 gives 15.96, truncated to 15.
                waveformView1.mTextPaint.setTextSize((scale * 12.0F).toInt().toFloat())
                waveformView1.invalidate()
                val waveformView2 = musicActivity.mWaveformView
                // The waveform length at the current zoom level becomes mMaxPos, the limit endPos
                // is clamped to.
                musicActivity.mMaxPos = waveformView2.mLenByZoomLevel[waveformView2.mZoomLevel]
                // Setting -1 here and zeroing the offsets and velocity clear any drag or fling
                // state left from the previous track.
                musicActivity.lastStartPos = -1
                musicActivity.lastEndPos = -1
                musicActivity.touchDragging = false
                musicActivity.offset = 0
                musicActivity.offsetGoal = 0
                musicActivity.flingVelocity = 0
                musicActivity.startPos = waveformView2.secondsToPixels(0.0)
                val waveformView3 = musicActivity.mWaveformView
                val offset = waveformView3.secondsToPixels(musicActivity.mMaxPos.toDouble())
                musicActivity.endPos = offset
                val limit = musicActivity.mMaxPos
                // Clamp: if mMaxPos is 800 and the conversion yields 1200, endPos becomes 800.
                if (offset > limit) {
                    musicActivity.endPos = limit
                }
                musicActivity.updateDisplay()
                // TrackSelectClickListener sets this flag, so a track picked from the list starts
                // playing at startPos.
                if (musicActivity.mPlayAfterLoad) {
                    musicActivity.onPlay(musicActivity.startPos)
                }
                return
            }
        }
    }
}
