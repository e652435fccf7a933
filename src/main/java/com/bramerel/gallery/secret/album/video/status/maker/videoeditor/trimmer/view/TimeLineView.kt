/*
 * Strip that draws video frame bitmaps side by side at a fixed height. When the view's width
 * changes, onSizeChanged queues a FrameExtractTask, given this view and the new width, on the
 * shared ThumbnailExecutor. onDraw lays out whatever bitmaps frames holds at the time it runs.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import app.executor.ThumbnailExecutor
import app.trimmer.FrameExtractTask
import com.bramerel.gallery.secret.album.video.status.maker.R
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class TimeLineView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {
    /**
     * Keyed by frame index from 0. onDraw reads keys 0 to size-1 and skips a missing key without
     * advancing x.
     */
    var frames: LongSparseArray<Bitmap>? = null

    /**
     * This is lateinit, so reading it before setVideo is called throws.
     */
    lateinit var videoUri: Uri
    /**
     * Uses the same dimension as RangeSeekBarView's bar height, so the two strips have the same
     * height.
     */
    val frameHeight: Int = context.resources.getDimensionPixelOffset(R.dimen.frame_width)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (frames != null) {
            canvas.save()
            val count = frames?.size() ?: 0
            var x = 0
            for (i in 0 until count) {
                val bitmap = frames?.get(i.toLong())
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x.toFloat(), 0f, null)
                    x += bitmap.width
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int = suggestedMinimumWidth + paddingLeft + paddingRight
        val i = resolveSizeAndState(width, widthMeasureSpec, 1)
        setMeasuredDimension(
            i,
            resolveSizeAndState(paddingTop + paddingBottom + frameHeight, heightMeasureSpec, 1)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only when the width changes, so height-only changes do not extract frames again.
        // The task is submitted while holding the ThumbnailExecutor instance lock.
        if (w != oldw) {
            val get = ThumbnailExecutor.instance
            val task = FrameExtractTask(this, w)
            synchronized(get) {
                val executor: ScheduledExecutorService? = ThumbnailExecutor.executor
                if (0L > 0L) {
                    requireNotNull(executor) { "The executor set does not support scheduling" }
                    executor.schedule(task, 0, TimeUnit.MILLISECONDS)
                } else if (executor != null) {
                    executor.submit(task)
                } else {
                    executor!!.execute(task)
                }
            }
        }
    }

    fun setVideo(data: Uri) {
        videoUri = data
    }

}
