package W0;

/**
 * Stands in for WorkManager's StartStopToken under its shrunk name: the token of one run of a work.
 */
public class k_2 {
    public final String workSpecId;

    public k_2(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
