/*
 * Reacts to edits in two kinds of text field, with the mode set by the constructor. Mode 0 treats
 * target as a MusicListActivity. After a change, whichever of the start or end fields has focus is
 * parsed as seconds and converted to waveform pixels for startPos or endPos, and the display is
 * then refreshed. Every other mode treats target as an EditorSession and copies each change into
 * its preview and its style label. The focus checks mean that only the field the user is typing in
 * moves a marker.
 */
package app.photovideo.listeners

import android.text.Editable
import android.text.TextWatcher
import app.textstyle.EditorSession
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity

class TimeEditWatcher : TextWatcher {
    private val mode: Int
    private val target: Any

    override fun afterTextChanged(editable: Editable?) {
        when (this.mode) {
            0 -> {
                val activity = this.target as MusicListActivity
                if (activity.mStartText.hasFocus()) {
                    try {
                        activity.startPos =
                            activity.mWaveformView.secondsToPixels(activity.mStartText.text.toString().toDouble())
                        activity.updateDisplay()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
                // The end field is checked separately from the start field, with the same parsing
                // rule and the same handling of bad input.
                if (activity.mEndText.hasFocus()) {
                    try {
                        activity.endPos =
                            activity.mWaveformView.secondsToPixels(activity.mEndText.text.toString().toDouble())
                        activity.updateDisplay()
                    } catch (e2: NumberFormatException) {
                        e2.printStackTrace()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * mode is not checked here. Any value other than 0 makes target be cast to EditorSession when
     * text changes.
     */
    constructor(target: Any, mode: Int) : super() {
        this.target = target
        this.mode = mode
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        when (this.mode) {
            0 -> {}
            else -> {
                val activity = this.target as EditorSession
                // The preview and the label get the same text on every change, so the label always
                // matches the latest input.
                activity.previewText.setText(charSequence.toString())
                activity.style.textLabel = charSequence.toString()
            }
        }
    }
}
