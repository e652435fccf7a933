package callbacks;

import app.textstyle.StyleCallback;
import app.textstyle.TextStyle;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;

import sticker.TextSticker;

/**
 * Written from its caller (EditImageClickListener action 4, kind 23): the text dialog's result
 * becomes a new text sticker on the photo editor's canvas.
 */
public final class ActivityCallback implements StyleCallback {
    public final Object activity;
    public final int kind;

    public ActivityCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void applyStyle(TextStyle textStyle) {
        EditImageActivity editor = (EditImageActivity) activity;
        editor.photoEditorView.addSticker(new TextSticker(editor, textStyle));
        editor.refreshToolViews();
    }

    @Override
    public void refresh() {
    }
}
