/*
 * Routes GestureDetector callbacks to one of several views, dialogs or activities, chosen by id,
 * and casts target to the type that id expects. The types are: 0 a ZoomController, 1 a
 * WaveformView, 2 and 3 dialog fragments holding a player, 4 a K4LVideoTrimmer, 5 a
 * TouchDispatchListener over VideoEditorActivity, 6 a GestureTouchListener and 7 a TouchImageView.
 * A target of the wrong type for its id fails with ClassCastException when the matching branch
 * runs. Gestures an id does not handle fall through to the SimpleOnGestureListener defaults.
 */
package app.ui.gesture

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import app.service.DeferredTask
import app.animation.ImageScaleUpdater
import app.animation.ImageTranslateUpdater
import app.task2.TaskDispatcher
import touch.TouchState
import app.ui.touch.ZoomAnimation
import app.video.listeners.GestureTouchListener
import app.video.listeners.TouchDispatchListener
import app.filter.AudioMixDialogFragment
import app.filter.VideoFilterDialogFragment
import scroll.ScrollerHolder
import com.google.android.exoplayer2.Player
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.picker.widget.TouchImageView
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.WaveformView
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity
import life.knowledge4.videotrimmer.K4LVideoTrimmer

class GestureListener(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * GestureDetector delivers each event of the second tap here: down, moves and up. For id 0,
     * the isAnimating check stops later events from restarting a zoom that is already running.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        when (id) {
            0 -> {
                target as ZoomController
                if (target.doubleTapScale > 0f && !target.isAnimating()) {
                    val photoView = target.matrixState
                    val origScale = photoView.values()[0]
                    val baseScale = photoView.baseScale()
                    val halfScreenScale = target.resetThreshold * baseScale
                    // Zooms out to the base scale once the current scale exceeds resetThreshold
                    // times the base; otherwise multiplies by doubleTapScale. With base 1,
                    // threshold 2 and doubleTapScale 2, scale 3 goes back to 1 and scale 1.5 goes
                    // to 3.
                    val zoomEnd = if (origScale > halfScreenScale) baseScale
                    else target.doubleTapScale * origScale
                    val scaleUpdater = ImageScaleUpdater(photoView, e.x, e.y)
                    target.animateScale(
                        origScale,
                        zoomEnd,
                        target.zoomDuration,
                        scaleUpdater,
                        null
                    )
                    return true
                }
                // When double-tap zoom is off or already running, this falls back to onDoubleTap,
                // which for id 0 returns the default result.
                return onDoubleTap(e)
            }
            7 -> {
                // Id 7 reports these events as unhandled; its zoom runs in onDoubleTap instead.
                return false
            }
        }
        return super.onDoubleTapEvent(e)
    }


    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (id) {
            // Ids 5 and 6 only resume playback when it is paused, and still return the default
            // result.
            5 -> {
                val handler = target as TouchDispatchListener
                val activity = handler.target as VideoEditorActivity
                if (!activity.player.playWhenReady) {
                    activity.player.playWhenReady = true
                    activity.mediaPlayer?.start()
                }
            }
            6 -> {
                target as GestureTouchListener
                if (!target.player.playWhenReady) {
                    target.player.playWhenReady = true
                }
            }
            7 -> {
                target as TouchImageView
                var consumed = false
                // Zooms only when no other touch state is active. It switches to maxZoom when at
                // minZoom and to minZoom otherwise. The ZoomAnimation is posted for the next
                // animation frame with the tap point.
                if (target.state === TouchState.NONE) {
                    val minZoom = target.minZoom
                    val targetZoom = if (target.currentZoom == minZoom) target.maxZoom else minZoom
                    target.postOnAnimation(ZoomAnimation(target, targetZoom, e.x, e.y, false))
                    consumed = true
                }
                return consumed
            }
        }
        return super.onDoubleTap(e)
    }



    override fun onLongPress(e: MotionEvent) {
        when (id) {
            7 -> {
                target as TouchImageView
                target.performLongClick()
            }
            else -> {
                super.onLongPress(e)
            }
        }
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // A fling without a start event goes straight to the default.
        e1 ?: return super.onFling(e1, e2, velocityX, velocityY)
        when (id) {
            0 -> {
                target as ZoomController
                // Only flings in touchMode 1, with a positive flingDuration and no running
                // animation, are animated.
                if (target.touchMode == 1 && target.flingDuration > 0L && !target.isAnimating()) {
                    // factor is the fling time in seconds times flingScale, and the distance is
                    // velocity times factor times the current scale. For example, 300 ms,
                    // flingScale 0.5, velocityX 2000 and scale 2 give 0.15 × 2000 × 2 = 600, which
                    // is added to the translation read from index 2.
                    val factor = target.flingDuration / 1000.0f * target.flingScale
                    val photoView = target.matrixState
                    val values = photoView.values()
                    val distance = velocityX * factor * values[0]
                    val distanceY = velocityY * factor * values[4]
                    val origTransX = values[2]
                    val finalDeltaX = distance + origTransX
                    val origTransY = values[5]
                    val finalDeltaY = distanceY + origTransY
                    target.flingAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat(
                            "translateX",
                            origTransX,
                            finalDeltaX
                        ),
                        PropertyValuesHolder.ofFloat(
                            "translateY",
                            origTransY,
                            finalDeltaY
                        )
                    )
                    target.flingAnimator.setDuration(target.flingDuration)
                    target.flingAnimator.addUpdateListener(ImageTranslateUpdater(photoView))
                    target.flingAnimator.interpolator = DecelerateInterpolator()
                    target.flingAnimator.start()
                    return true
                }
            }

            1 -> {
                val activity = (target as WaveformView).listener as MusicListActivity
                // Ends dragging, freezes the goal at the current offset and stores the negated
                // horizontal velocity before redrawing.
                activity.touchDragging = false
                activity.offsetGoal = activity.offset
                activity.flingVelocity = (-velocityX).toInt()
                activity.updateDisplay()
                return true
            }

            5 -> {
                // A swipe whose start x exceeds its end x by more than 100 and less than 1000
                // pixels triggers onBackPressed. The fling is reported as handled either way.
                val diffX = e1.x - e2.x
                if (Math.abs(diffX) > 100.0f && Math.abs(diffX) < 1000.0f) {
                    if (diffX > 0) ((target as TouchDispatchListener).target as VideoEditorActivity).onBackPressed() // Right to left
                }
                return true
            }

            6 -> {
                val diffX = e1.x - e2.x
                val abs = Math.abs(diffX)
                if (abs > 100.0f && abs < 1000.0f) {
                    if (diffX > 0) (target as GestureTouchListener).activity.onBackPressed() // Right to left
                }
                return true
            }

            7 -> {
                target as TouchImageView
                val fling = target.fling
                // A fling still in progress is stopped first: its view's state goes back to NONE
                // and its scroller is forced to finish. Then a new DeferredTask with whole-number
                // velocities is posted, and the method returns the default result.
                if (fling != null && (fling.payload as ScrollerHolder?) != null) {
                    (fling.target as TouchImageView).setState(TouchState.NONE)
                    ((fling.payload as ScrollerHolder).scroller as OverScroller).forceFinished(true)
                }
                target.fling = DeferredTask(
                    target,
                    velocityX.toInt(),
                    velocityY.toInt()
                )
                target.postOnAnimation(target.fling)
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (id) {
            5 -> {
                val handler = target as TouchDispatchListener
                val isPlaying =
                    (handler.target as VideoEditorActivity).player.playWhenReady
                val activity = handler.target as VideoEditorActivity
                if (!isPlaying) {
                    activity.player.playWhenReady = true
                    activity.mediaPlayer?.start()
                } else {
                    // While playing, mediaPlayer pauses at once, and a TaskDispatcher with code 25
                    // is posted to run 200 ms later on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(this, 25), 200L)
                    activity.mediaPlayer?.pause()
                }
                return true
            }

            6 -> {
                val handler = target as GestureTouchListener
                val isPlaying = handler.player.playWhenReady

                val player = handler.player
                if (!isPlaying) {
                    player.playWhenReady = true
                } else {
                    // The same toggle without a mediaPlayer, posting code 26 on the activity's
                    // main looper.
                    Handler(handler.activity.mainLooper).postDelayed(TaskDispatcher(player, 26), 200L)
                }
                return true
            }
        }
        return super.onSingleTapUp(e)
    }


    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (id) {
            0 -> {
                target as ZoomController
                // Passes the tap to the controller's callback, then returns the default result.
                target.callback.onSingleTap()
            }
            3 -> {
                val fragment = target as VideoFilterDialogFragment
                // Seeks back to the start when playback has ended, so toggling play restarts it.
                // playWhenReady is then set to the opposite of isPlaying, and player must not be
                // null here.
                if (fragment.player!!.playbackState == Player.STATE_ENDED) fragment.player!!.seekTo(0L)
                fragment.player!!.playWhenReady = !fragment.player!!.isPlaying
            }
            7 -> {
                return (target as TouchImageView).performClick()
            }
            2 -> {
                val fragment = target as AudioMixDialogFragment
                if (fragment.player!!.playbackState == Player.STATE_ENDED) fragment.player!!.seekTo(0L)
                fragment.player!!.playWhenReady = !fragment.player!!.isPlaying
            }
            4 -> {
                val videoTrimmer = target as K4LVideoTrimmer
                val playing: Boolean = videoTrimmer.d.isPlaying
                val handler: Handler = videoTrimmer.M
                if (playing) {
                    videoTrimmer.e.visibility = View.VISIBLE
                    handler.removeMessages(2)
                    videoTrimmer.d.pause()
                } else {
                    videoTrimmer.e.visibility = View.GONE
                    if (videoTrimmer.L) {
                        videoTrimmer.L = false
                        videoTrimmer.d.seekTo(videoTrimmer.I)
                    }
                    handler.sendEmptyMessage(2)
                    videoTrimmer.d.start()
                }

                // Both branches report the tap as consumed.
                return true

            }
        }
        return super.onSingleTapConfirmed(e)
    }
}
