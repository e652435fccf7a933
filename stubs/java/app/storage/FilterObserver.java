// Stand-in for Room's InvalidationTracker.Observer as the shrinker placed it beside the app's
// task runner: the observed tables and the call made when some of them changed.
package app.storage;

import java.util.Set;

public abstract class FilterObserver {
    public final String[] tables;

    public FilterObserver(String[] tables) {
        this.tables = tables;
    }

    public abstract void onInvalidated(Set<String> tables);
}
