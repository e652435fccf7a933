package app.view;

/**
 * Written from its one reader, TaggedViewIterator: a sparse array whose free slots are marked by a
 * negative presence, with a modification count that the iterator checks and a removal by slot.
 */
public class TagSparseArray {
    public int modCount;
    public int length;
    public int[] presence = new int[0];
    public boolean frozen;

    public void checkMutable() {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
    }

    // Frees the slot: its presence turns negative, so iterators skip it.
    public void removeAt(int index) {
        presence[index] = -1;
        modCount++;
    }
}
