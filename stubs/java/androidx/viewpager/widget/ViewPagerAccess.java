package androidx.viewpager.widget;

/**
 * Host access to ViewPager's package-private members that the shrunk code's copy of its
 * end-scroll runnable calls (the library's own runnable does the same).
 */
public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
