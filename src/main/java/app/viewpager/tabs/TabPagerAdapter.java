/*
 * Base for tab adapters that holds the ViewPager the tabs control and the selected index that
 * bound tabs compare against.
 */
package app.viewpager.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerAdapter extends RecyclerView.Adapter {
    public final ViewPager viewPager;
    public int selectedPosition;

    public TabPagerAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
