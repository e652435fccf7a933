package W0;

/**
 * Stands in for WorkManager's Processor under its shrunk name: stops the run a token names (the
 * app's WorkManager runs its own processor, so this one holds no work).
 */
public class e_2 {
    public boolean stopWork(k_2 token, int reason) {
        return false;
    }
}
