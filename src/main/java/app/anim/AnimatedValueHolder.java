/*
 * Adapts the object in target to AnimationValueSource by casting it to TimedValue on every access,
 * so target must hold a TimedValue before any getter runs. value serves as a one-entry cache for
 * isCached, and isEmpty always reports false.
 */
package app.anim;

import animation.AnimationValueSource;
import timeline.TimedValue;

public final class AnimatedValueHolder implements AnimationValueSource {
    public float value;
    public Object target;

    public AnimatedValueHolder() {
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public float getStart() {
        return ((TimedValue) this.target).getStart();
    }

    @Override
    public float getEnd() {
        return ((TimedValue) this.target).getEnd();
    }

    @Override
    public boolean hasChanged(float value) {
        // Ignores its argument and reports a change whenever the timed value is not static.
        return !((TimedValue) this.target).isStatic();
    }

    // Returns true when the value is already cached, otherwise caches it.
    @Override
    public boolean isCached(float value) {
        if (this.value == value) {
            return true;
        }
        this.value = value;
        return false;
    }

    @Override
    public TimedValue getTimedValue() {
        return (TimedValue) this.target;
    }
}
