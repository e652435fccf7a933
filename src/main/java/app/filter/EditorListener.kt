package app.filter

/**
 * The host of VideoFilterDialogFragment: it is handed the filtered video's path to save.
 */
interface EditorListener {
    fun saveVideo(filePath: String)
}
