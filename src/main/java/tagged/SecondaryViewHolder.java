package tagged;

import android.text.TextUtils;
import android.view.View;

import app.view.TaggedViewIterator;

/**
 * Adds nothing; all behaviour is inherited from TaggedViewIterator.
 */
public final class SecondaryViewHolder extends TaggedViewIterator {

    // The pane title (a CharSequence view property): read and set on the view itself from API 28.
    @Override
    public Object getViewTag(View view) {
        return view.getAccessibilityPaneTitle();
    }

    @Override
    public void setViewTag(View view, Object tag) {
        view.setAccessibilityPaneTitle((CharSequence) tag);
    }

    @Override
    public boolean shouldUpdateTag(Object existingTag, Object newTag) {
        return !TextUtils.equals((CharSequence) existingTag, (CharSequence) newTag);
    }
}
