package tagged;

import app.view.TaggedViewIterator;

/**
 * Adds nothing; all behaviour is inherited from TaggedViewIterator.
 */
public final class SecondaryViewHolder extends TaggedViewIterator {
}
