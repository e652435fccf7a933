package A5;

import java.util.List;

/** kotlin-stdlib's CollectionsKt under its shrunk name, with the member called: r is listOf(element). */
public final class l {
    private l() {
    }

    public static List r(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
