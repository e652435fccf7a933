/*
 * An empty FrameLayout subclass that adds no behaviour beyond FrameLayout itself.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class VideoTrimmer(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0)
