package editor

/** The collage screen a sticker pick or close goes back to (app.cache.TypedDelegate reads activity). */
class ActivityRef(@JvmField val activity: Any?)
