/*
 * toList drains a sequence's iterator exactly once. The kind of list it returns depends on how
 * many elements it sees.
 */
package app.sequence;

import A5.l;
import A5.t_2;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtilsKt extends SequenceBase {
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            // Empty input returns the shared t_2.a_2 value, not a new list.
            return t_2.a_2;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            // A single element goes through l.r; two or more go into a fresh ArrayList in
            // iteration order.
            return l.r(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
