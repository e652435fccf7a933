/*
 * Moves the holder's adapter's ViewPager to the clicked thumbnail's position. Clicks are ignored
 * while the holder has no adapter position, since NO_POSITION is -1.
 */
package app.viewpager.tabs;

import android.view.View;

public final class PageItemClickListener implements View.OnClickListener {
    public final PageViewHolder holder;

    public PageItemClickListener(PageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        holder.adapter.viewPager.setCurrentItem(position);
    }
}
