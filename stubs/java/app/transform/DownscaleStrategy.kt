package app.transform

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/** Glide's DownsampleStrategy values the shrunk code names: the one centerCrop uses, and the one fitCenter uses. */
object DownscaleStrategy {
    @JvmField
    val FOR_CROP: DownsampleStrategy = DownsampleStrategy.CENTER_OUTSIDE

    @JvmField
    val FOR_FIT: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}
