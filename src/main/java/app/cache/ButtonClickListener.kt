package app.cache

// The Lottie network cache's file kinds (JSON, ZIP, GZIP and their extension) as ObjectHolder's
// cache-file code names them: the served class.
typealias ButtonClickListener = com.airbnb.lottie.network.FileExtension
