package workmodel;

import workimpl.WorkToken;

/** Stands in for WorkManager's internal WorkLauncher under the name the shrunk code gives it: stops a work with a reason. */
public interface WorkLauncher {
    void stopWork(WorkToken token, int reason);
}
