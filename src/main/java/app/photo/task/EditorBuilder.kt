package app.photo.task

/**
 * What the brush tools of the photo editor are built from: the editor activity, the view the photo
 * is edited on, the brush view drawn over it and the filter preview view.
 */
class EditorBuilder(@JvmField val activity: Any?, @JvmField val editorView: Any?) {
    @JvmField
    var brushView: Any? = null

    @JvmField
    var filterView: Any? = null
}
