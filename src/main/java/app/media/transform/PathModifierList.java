/*
 * Holds a single list, entries, that the two methods read as different element types. applyTo
 * casts each element to TrimPathContent and trims a path with it. findTranscoders casts each
 * element to RegistryEntry and matches it against a pair of classes.
 */
package app.media.transform;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;

import com.airbnb.lottie.animation.content.TrimPathContent;

import com.airbnb.lottie.utils.Utils;

public final class PathModifierList {
    public final ArrayList entries;

    /**
     * Both branches build the same empty list, so kind has no effect.
     */
    public PathModifierList(int kind) {
        switch (kind) {
            case 1:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public final void applyTo(Path path) {
        ArrayList arrayList = this.entries;
        // Walks from the last entry to the first and skips entries that are null or hidden. Start
        // and end are percentages and offset is in degrees, so all three are scaled to fractions:
        // 25, 75 and 90 become 0.25, 0.75 and 0.25.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimPathContent pathModifier = (TrimPathContent) arrayList.get(size);
            if (pathModifier != null && !pathModifier.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, pathModifier.getStart().getValue() / 100.0f, pathModifier.getEnd().getValue() / 100.0f, pathModifier.getOffset().getValue() / 360.0f);
            }
        }
    }

    public final synchronized ArrayList findTranscoders(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // A direct match returns just [cls2] and skips the entries. Otherwise cls2 is added once
        // for each matching entry, so two matches give [cls2, cls2] and no match gives an empty
        // list.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
        } else {
            Iterator it = ((ArrayList) this.entries).iterator();
            while (it.hasNext()) {
                RegistryEntry registryEntry = (RegistryEntry) it.next();
                if (registryEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(registryEntry.resourceClass)) {
                    arrayList.add(cls2);
                }
            }
        }
        return arrayList;
    }
}
