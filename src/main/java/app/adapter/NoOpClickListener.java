package app.adapter;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Empty on purpose; clicks on this view take no action.
     */
    @Override
    public void onClick(View view) {
        // no-op
    }
}
