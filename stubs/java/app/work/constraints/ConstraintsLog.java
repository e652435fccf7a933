package app.work.constraints;

/** Stands in for WorkManager's internal log tag of the constraints tracker. */
public final class ConstraintsLog {
    public static final String tag = "WM-WorkConstraintsTrack";

    private ConstraintsLog() {
    }
}
