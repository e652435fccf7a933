package app.callback;

import android.view.View;

/** Receives the clicks of a binding's ClickListener, with the id that listener was made with. */
public interface OnClickHandler {

    void onClick(int sourceId, View view);
}
