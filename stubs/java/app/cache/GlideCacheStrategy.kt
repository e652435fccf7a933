package app.cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Glide's default DiskCacheStrategy, under the name the shrunk code gives it. */
object GlideCacheStrategy {
    @JvmField
    val STANDARD: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
