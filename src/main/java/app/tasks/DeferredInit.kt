package app.tasks

import app.deform.EditDeformFragment
import app.deform.ToolbarClickListener
import app.editor.task.EditImageTask2
import org.wysaid.nativePort.CGEDeformFilterWrapper

/**
 * A merged posted task, told apart by kind. Kind 6 rethrows, on the thread it is posted to (the
 * main thread), the failure that ended a background reference-queue thread. Kinds 2, 4 and 5 are
 * the deform editor's steps: 4 (posted once its canvas is laid out) makes the deform mesh for the
 * picture, 2 (its reset button, on the GL thread) and 5 (after the deformed picture was read back
 * and became the new picture) put the mesh back to rest.
 */
class DeferredInit(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> throw RuntimeException(target as Throwable)
            4 -> {
                val fragment = target as EditDeformFragment
                // The GL view shows the picture as the mesh deforms it.
                fragment.glView.visibility = android.view.View.VISIBLE
                val viewport = fragment.glView.renderViewport
                fragment.deformFilter = CGEDeformFilterWrapper.create(viewport.width, viewport.height, 10.0f)
            }
            2 -> {
                val fragment = (target as ToolbarClickListener).editorDialog
                fragment.deformFilter?.restore()
                fragment.glView.requestRender()
            }
            5 -> ((target as EditImageTask2).target as EditDeformFragment).deformFilter?.restore()
            else -> throw IllegalStateException("DeferredInit kind $kind")
        }
    }
}
