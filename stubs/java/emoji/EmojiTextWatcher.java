package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Stands in for emoji2-views-helper's EmojiTextWatcher, which the library keeps package-private:
 * the watcher an emoji EditText adds. When EmojiCompat is loaded, the changed range is processed
 * for emoji spans; otherwise the text stays as typed.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.isInEditMode() || before > count || !(s instanceof android.text.Spannable)) {
            return;
        }
        if (EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process((android.text.Spannable) s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
