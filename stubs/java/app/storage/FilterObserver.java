package app.storage;

import androidx.room.InvalidationTracker;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for Room's InvalidationTracker.ObserverWrapper under the name the shrunk code gives it:
 * the observer, and the ids and names of the tables it watches; onInvalidated tells the observer
 * the names of the watched tables among the invalidated ids.
 */
public class FilterObserver {
    public final InvalidationTracker.Observer observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public FilterObserver(InvalidationTracker.Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public void onInvalidated(Set<?> invalidatedTableIds) {
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
