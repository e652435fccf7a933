package A5;

import java.util.List;

/** kotlin-stdlib's EmptyList under its shrunk name: a_2 is the one empty list. */
public final class t_2 {
    public static final List a_2 = kotlin.collections.CollectionsKt.emptyList();

    private t_2() {
    }
}
