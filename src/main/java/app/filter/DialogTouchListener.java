package app.filter;

import android.view.MotionEvent;
import android.view.View;

import app.deform.EditDeformFragment;

/**
 * The compare button of an editor dialog: while it is held, the photo is shown as it was (the GL
 * result is hidden); letting go shows the result again. Kind 2 is the deform screen.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public DialogTouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        EditDeformFragment fragment = (EditDeformFragment) owner;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                fragment.glView.setAlpha(0.0f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.glView.setAlpha(1.0f);
                return true;
            default:
                return true;
        }
    }
}
