package textstyle

/** androidx.core's ResourcesCompat.FontCallback, under the name the shrunk code gives it. */
typealias FontRetrievalCallback = androidx.core.content.res.ResourcesCompat.FontCallback
