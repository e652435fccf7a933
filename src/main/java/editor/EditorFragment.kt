package editor

import androidx.fragment.app.Fragment
import app.ffmpeg.CompletionEvent

/**
 * A screen fragment of the editors, typed by its binding [B] and view model [V], that runs a media
 * session and is told, on its view's lifecycle, when the session finished with its output path.
 */
abstract class EditorFragment<B, V> : Fragment() {
    @JvmField
    var binding: B? = null

    @JvmField
    var viewModel: V? = null

    abstract fun onSessionFinished(event: CompletionEvent, path: String)
}
