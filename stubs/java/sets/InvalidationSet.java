package sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Stands in for the stdlib's SetBuilder that Room collects invalidated table ids in, under the
 * name the shrunk code gives it: a set kept as the keys of backingMap.
 */
public class InvalidationSet extends AbstractSet<Integer> {
    public final LinkedHashMap<Integer, Boolean> backingMap = new LinkedHashMap<>();

    @Override
    public boolean add(Integer id) {
        return backingMap.put(id, Boolean.TRUE) == null;
    }

    /** Ends the building; the set is returned as it is. */
    public InvalidationSet build() {
        return this;
    }

    @Override
    public Iterator<Integer> iterator() {
        return backingMap.keySet().iterator();
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
