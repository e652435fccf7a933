package limits;

/** Stands in for WorkManager's internal time limiter under the name the shrunk code gives it: the launcher it stops works through. */
public class WorkTimeLimit {
    public final Object launcher;

    public WorkTimeLimit(Object launcher) {
        this.launcher = launcher;
    }
}
