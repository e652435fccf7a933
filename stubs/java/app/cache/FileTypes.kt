package app.cache

/** Lottie's FileExtension (JSON, ZIP, GZIP with their extension), under the two names the shrunk code gives it. */
typealias CacheFileType = com.airbnb.lottie.network.FileExtension

typealias ButtonClickListener = com.airbnb.lottie.network.FileExtension
