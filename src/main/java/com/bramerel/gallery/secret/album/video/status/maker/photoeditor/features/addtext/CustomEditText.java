/*
 * An EditText that intercepts the back key before the keyboard handles it. It hides the soft
 * keyboard, calls refresh on the session's listener when one is set, and dismisses the
 * EditorSession passed in through setDialogFragment.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.textstyle.EditorSession;
import app.textstyle.StyleCallback;

public class CustomEditText extends AppCompatEditText {
    public EditorSession dialogFragment;
    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; because the action is not checked, this runs on both the
        // down and the up event.
        if (i == 4) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
            // setDialogFragment must have been called before back is pressed, or the session
            // dereference fails.
            EditorSession session = this.dialogFragment;
            StyleCallback styleCallback = session.listener;
            if (styleCallback != null) {
                styleCallback.refresh();
            }
            session.dismiss();
        }

        // Returning false lets the event continue through normal key handling.
        return false;
    }

    public void setDialogFragment(EditorSession editorSession) {
        this.dialogFragment = editorSession;
    }

}
