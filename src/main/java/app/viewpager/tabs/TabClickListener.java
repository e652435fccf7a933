/*
 * Switches the tab adapter's ViewPager to the clicked tab with a smooth scroll. Clicks are skipped
 * while the holder has no adapter position, such as during removal or before layout.
 */
package app.viewpager.tabs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TabClickListener implements View.OnClickListener {
    public final TabViewHolder tabViewHolder;

    public TabClickListener(TabViewHolder tabViewHolder) {
        this.tabViewHolder = tabViewHolder;
    }

    @Override
    public void onClick(View v) {
        final TabViewHolder tabHolder = this.tabViewHolder;
        // The position is read at click time, not captured at bind time, so it stays correct after
        // tabs move.
        final int idx = tabHolder.getAdapterPosition();

        if (idx != RecyclerView.NO_POSITION) {
            TabAdapter tabAdapter = tabHolder.owner;
            // ViewPager.setCurrentItem(idx, true), which the shrunk build had inlined.
            tabAdapter.viewPager.setCurrentItem(idx, true);
        }
    }
}
