package workmodel;

/** Stands in for WorkManager's internal WorkGenerationalId under the name the shrunk code gives it. */
public class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
