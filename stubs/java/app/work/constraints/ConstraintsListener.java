package app.work.constraints;

import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

/**
 * Stands in for WorkManager's internal listen() (WorkConstraintsTrackerKt) under the name the
 * shrunk code gives it: it starts the real watch job.
 */
public final class ConstraintsListener {
    private ConstraintsListener() {
    }

    public static Job listen(ConstraintsWatcher watcher, WorkSpec workSpec, Object dispatcher, Object listener) {
        return WorkConstraintsTrackerKt.listen(watcher.tracker, workSpec, (CoroutineDispatcher) dispatcher,
                (OnConstraintsStateChangedListener) listener);
    }
}
