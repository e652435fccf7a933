package workimpl;

/** Stands in for WorkManager's internal StartStopToken under the name the shrunk code gives it. */
public class WorkToken {
    public final Object id;

    public WorkToken(Object id) {
        this.id = id;
    }
}
