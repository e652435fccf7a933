package tagged;

import android.view.View;

import app.view.TaggedViewIterator;

/**
 * Adds nothing; all behaviour is inherited from TaggedViewIterator.
 */
public final class PrimaryViewHolder extends TaggedViewIterator {

    // The heading flag (a Boolean view property): read and set on the view itself from API 28.
    @Override
    public Object getViewTag(View view) {
        return view.isAccessibilityHeading();
    }

    @Override
    public void setViewTag(View view, Object tag) {
        view.setAccessibilityHeading((Boolean) tag);
    }

    // Null counts as false, so setting false over an absent tag changes nothing.
    @Override
    public boolean shouldUpdateTag(Object existingTag, Object newTag) {
        boolean existing = existingTag != null && (Boolean) existingTag;
        boolean updated = newTag != null && (Boolean) newTag;
        return existing != updated;
    }
}
