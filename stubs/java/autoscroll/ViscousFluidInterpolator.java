package autoscroll;

/**
 * Stands in for androidx.core's AutoScrollHelper.ClampedScroller (private in the library): the
 * ramp of an auto-scroll, from its start time up to the stop time plus the ramp-down, and the
 * velocity it scrolls at.
 */
public class ViscousFluidInterpolator {
    public int rampUpDuration;
    public int rampDownDuration;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;
    public float targetVelocity;

    /** The ramp's value at a time: rising to 1 over the ramp-up, then falling over the ramp-down. */
    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            long elapsed = currentTime - startTime;
            return 0.5f * constrain(elapsed / (float) Math.max(rampUpDuration, 1), 0.0f, 1.0f);
        }
        long elapsedSinceStop = currentTime - stopTime;
        return (1.0f - stopValue) + stopValue
                * constrain(elapsedSinceStop / (float) Math.max(rampDownDuration, 1), 0.0f, 1.0f);
    }

    private static float constrain(float value, float min, float max) {
        return value > max ? max : Math.max(value, min);
    }
}
