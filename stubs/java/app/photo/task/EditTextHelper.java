package app.photo.task;

import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stands in for emoji2-views-helper's EmojiEditTextHelper internals (kept package-private by the
 * library): the EditText and the emoji watcher added to it.
 */
public final class EditTextHelper {
    public EditText editText;
    public TextWatcher textWatcher;
}
