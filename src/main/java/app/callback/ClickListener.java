package app.callback;

import android.view.View;

/** A binding's click listener: hands each click to its OnClickHandler with its source id. */
public final class ClickListener implements View.OnClickListener {

    final OnClickHandler mListener;
    final int mSourceId;

    public ClickListener(OnClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }
}
