package f1;

/**
 * Stands in for WorkManager's StopWorkRunnable under its shrunk name: asks the processor to stop a
 * run, with the stop reason.
 */
public class n_2 implements Runnable {
    public final W0.e_2 processor;
    public final W0.k_2 token;
    public final boolean stopInForeground;
    public final int reason;

    public n_2(W0.e_2 processor, W0.k_2 token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        processor.stopWork(token, reason);
    }
}
