// Stand-in for an animation library's internal keyframes-wrapper interface, under the name the
// shrinker gave it: the members app.anim.AnimatedValueHolder implements.
package animation;

import timeline.TimedValue;

public interface AnimationValueSource {
    boolean isEmpty();

    float getStart();

    float getEnd();

    boolean hasChanged(float value);

    boolean isCached(float value);

    TimedValue getTimedValue();
}
