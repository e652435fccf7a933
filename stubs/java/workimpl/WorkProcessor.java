package workimpl;

import java.util.ArrayList;

/**
 * Stands in for WorkManager's internal Processor under the name the shrunk code gives it: the lock
 * and the completion listeners it tells.
 */
public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<Object> listeners = new ArrayList<>();
}
