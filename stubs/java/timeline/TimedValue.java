// Stand-in for an animation library's keyframe (its start and end progress and whether it holds
// still), under the name the shrinker gave it: only the members app.anim.AnimatedValueHolder calls.
package timeline;

public class TimedValue {
    public final float start;
    public final float end;
    public final boolean still;

    public TimedValue(float start, float end, boolean still) {
        this.start = start;
        this.end = end;
        this.still = still;
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    public boolean isStatic() {
        return still;
    }
}
