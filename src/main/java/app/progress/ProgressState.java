package app.progress;

/**
 * How far a video trim has got: current is the amount done, in the same unit as the total that
 * DispatchRunnable is given with it (current 30 of 120 shows 25%).
 */
public final class ProgressState {
    public final long current;

    public ProgressState(long current) {
        this.current = current;
    }
}
