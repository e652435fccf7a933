/*
 * Custom view with two draggable thumb bitmaps, left (index 0) and right (index 1), over a bar,
 * with the parts of the bar outside the chosen range shaded. Each thumb's y holds its pixel
 * position and x a 0 to 100 value derived from it, while scale holds the last touch x used as the
 * drag anchor. onMeasure sets usableWidth and, on the first layout only, places the thumbs at the
 * two ends. onTouchEvent picks a thumb on down and moves and clamps it on move, and updateThumb
 * turns the new position into the value and redraws.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import overlay.OverlayState
import com.bramerel.gallery.secret.album.video.status.maker.R
import java.util.Vector

/**
 * A horizontal seek bar with two thumbs that mark the start and the end of a range.
 */
class RangeSeekBarView(context: Context, attrs: AttributeSet) :
    View(context, attrs, 0) {

    val overlayPaint = Paint()
    val qwe = Paint()
    /**
     * Both thumbs are measured using the left thumb's bitmap size.
     */
    private val thumbWidth: Float
    private val thumbHeight: Float
    private val maxValue: Float
    private val barHeight: Int

    /**
     * Index i holds the thumb whose type is i, so onTouchEvent can use a thumb's type as its
     * index.
     */
    lateinit var thumbs: MutableList<OverlayState>
    /**
     * Set to -1 after a down event that hits no thumb.
     */
    private var selectedThumbIndex = 0
    private var firstLayout = true
    private var width = 0
    /**
     * The view width minus one thumb width. It is the largest y a thumb can take, which keeps the
     * right thumb fully inside the view.
     */
    private var usableWidth = 0f

    init {
        val vector = Vector<OverlayState>()
        for (i in 0..1) {
            val player = OverlayState()
            player.x = 0f
            player.y = 0f
            player.type = i
            if (i == 0) {
                val resId = R.drawable.qrt
                val bitmap = BitmapFactory.decodeResource(resources, resId)
                player.bitmap = bitmap
                // A failed decode leaves the bitmap null and its size 0; onDraw then skips drawing
                // it.
                player.width = bitmap?.width ?: 0
                player.height = bitmap?.height ?: 0
            } else {
                val resId = R.drawable.qrz
                val bitmap = BitmapFactory.decodeResource(resources, resId)
                player.bitmap = bitmap
                player.width = bitmap?.width ?: 0
                player.height = bitmap?.height ?: 0
            }
            vector.add(player)
        }
        thumbs = vector

        thumbWidth = thumbs[0].width.toFloat()
        thumbHeight = thumbs[0].height.toFloat()
        maxValue = 100f
        barHeight = context.resources.getDimensionPixelOffset(R.dimen.frame_width)

        isFocusable = true
        isFocusableInTouchMode = true


        val barHighlightColor = R.color.black_8a
        overlayPaint.isAntiAlias = true
        overlayPaint.color = ContextCompat.getColor(context, barHighlightColor)
        // An alpha of 177 out of 255 makes the shading over the unselected parts partly
        // transparent.
        overlayPaint.alpha = 177


        val barColor = R.color.red

        qwe.isAntiAlias = true
        qwe.color = ContextCompat.getColor(context, barColor)
        qwe.alpha = 200
    }

    /**
     * Keeps the distance between the thumbs no larger than usableWidth by dragging the other thumb
     * along. forward means the left thumb is moving; playerLocked is the left thumb and
     * playerExpand the right.
     */
    private fun adjustThumbs(
        playerLocked: OverlayState,
        playerExpand: OverlayState,
        diff: Float,
        forward: Boolean
    ) {
        if (forward && diff < 0) {
            if (playerExpand.y - (playerLocked.y + diff) > usableWidth) {
                playerExpand.y = playerLocked.y + diff + usableWidth
                updateThumb(playerExpand.y, 1)
            }
        } else if (!forward && diff > 0) {
            if (playerExpand.y + diff - playerLocked.y > usableWidth) {
                playerLocked.y = playerExpand.y + diff - usableWidth
                updateThumb(playerLocked.y, 0)
            }
        }
    }

    /**
     * Sets the pixel position, then derives the 0 to 100 value with a thumb-width correction that
     * raises the left value and lowers the right one. Example with usableWidth 900 and thumbWidth
     * 100: y 450 gives percent 50, then x is about 55.6 for the left thumb and about 44.4 for the
     * right.
     */
    private fun updateThumb(position: Float, index: Int) {

        val selThumb = thumbs[index]
        selThumb.y = position

        if (index < thumbs.size && thumbs.isNotEmpty()) {
            val seletedPlayer = thumbs[index]
            val percent = (seletedPlayer.y * maxValue / usableWidth)
            seletedPlayer.x =
                when (index) {
                    0 ->
                        percent + (thumbWidth * percent / maxValue * maxValue / usableWidth)
                    else ->
                        percent - (maxValue - percent) * thumbWidth / maxValue * maxValue / usableWidth
                }
        }

        invalidate()
    }


    /**
     * Shading is drawn in the first pass and the thumb bitmaps in the second, so the thumbs always
     * sit on top. The left shade runs from thumbWidth to the left thumb's right edge, and the
     * right shade from the right thumb's left edge to width minus thumbWidth.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (thumbs.isNotEmpty()) {
            for (player in thumbs) {
                if (player.type == 0) {
                    val i = player.y + paddingLeft
                    // Skipped when the left thumb is at 0 with no left padding, where there is
                    // nothing to shade.
                    if (i > 0) {
                        canvas.drawRect(
                            Rect(thumbWidth.toInt(), 0, (i + thumbWidth).toInt(), barHeight),
                            overlayPaint
                        )
                    }
                } else {
                    val i = player.y - paddingRight
                    if (i < usableWidth) {
                        canvas.drawRect(
                            Rect(i.toInt(), 0, (width - thumbWidth).toInt(), barHeight),
                            overlayPaint
                        )
                    }
                }
            }
        }
        if (thumbs.isNotEmpty()) {
            for (player in thumbs) {
                if (player.type == 0) {
                    val bitmap = player.bitmap
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, player.y + paddingLeft, 0f, null)
                    }
                } else {
                    val bitmap = player.bitmap
                    if (bitmap != null) {
                        canvas.drawBitmap(bitmap, player.y - paddingRight, 0f, null)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w: Int = suggestedMinimumWidth + paddingLeft + paddingRight
        width = resolveSizeAndState(w, widthMeasureSpec, 1)
        val height = thumbHeight.toInt()
        val h: Int = height + barHeight + paddingTop + paddingBottom
        val resolvedHeight = resolveSizeAndState(h, heightMeasureSpec, 1)
        setMeasuredDimension(width, resolvedHeight)
        // usableWidth is recomputed on every measure, but the thumbs are placed only on the first
        // one, so a later width change leaves them at their old pixel positions.
        usableWidth = width - thumbWidth
        if (firstLayout) {
            val count = thumbs.size
            for (i in 0 until count) {
                val selThumb = thumbs[i]
                // The left thumb starts at value 0 and pixel 0, the right thumb at value 100 and
                // pixel usableWidth.
                selThumb.x = maxValue * i.toFloat()
                selThumb.y = usableWidth * i
            }
            val start = thumbs[selectedThumbIndex].x
            firstLayout = false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        var f: Float
        var p: Float
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var chLen = -1
                if (thumbs.isNotEmpty()) {
                    val count = thumbs.size
                    for (i in 0 until count) {
                        f = touchX
                        p = thumbs[i].y
                        val w = thumbWidth
                        // A touch hits a thumb when it falls within one thumb width from that
                        // thumb's y. If both thumbs match, the loop keeps the later one, which is
                        // the right thumb.
                        if (f in p..p + w) {
                            chLen = thumbs[i].type
                        }
                    }
                }
                selectedThumbIndex = chLen
                if (selectedThumbIndex == -1) {
                    // Returning false on a miss means the view receives no further move or up
                    // events for this gesture.
                    return false
                }
                // scale stores the touch x as the anchor that ACTION_MOVE measures its drag
                // distance from.
                thumbs[selectedThumbIndex].scale = touchX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val selThumb = thumbs[selectedThumbIndex]
                val expandedThumb =
                    thumbs[if (selectedThumbIndex == 0) 1 else 0]
                // diffX is the drag since the last accepted move. The clamping branches below do
                // not update scale, so the next diff is measured from that older anchor.
                val diffX = touchX - selThumb.scale
                val p = selThumb.y + diffX

                if (selectedThumbIndex == 0) {
                    // The left thumb stops one thumb width before the right thumb's y, or at 0.
                    if (p + selThumb.width >= expandedThumb.y) {
                        selThumb.y = expandedThumb.y - selThumb.width
                    } else if (p <= 0) {
                        selThumb.y = 0f
                    } else {
                        adjustThumbs(selThumb, expandedThumb, diffX, true)
                        selThumb.y += diffX
                        selThumb.scale = touchX
                    }
                } else if (p <= expandedThumb.y + expandedThumb.width) {
                    selThumb.y = expandedThumb.y + selThumb.width
                } else if (p >= usableWidth) {
                    selThumb.y = usableWidth
                } else {
                    adjustThumbs(expandedThumb, selThumb, diffX, false)
                    selThumb.y += diffX
                    selThumb.scale = touchX
                }
                updateThumb(selThumb.y, selectedThumbIndex)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (selectedThumbIndex == -1) {
                    return false
                }
                val start = thumbs[selectedThumbIndex].x
                return true
            }
            else -> {
            }
        }
        return false
    }
}
