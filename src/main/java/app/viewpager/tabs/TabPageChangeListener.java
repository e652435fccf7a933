/*
 * Keeps a RecyclerTabLayout in step with a ViewPager. Every scroll callback moves the indicator by
 * page position and fraction. A page selection calls selectTab only when the last reported scroll
 * state was idle and the indicator is not already on that page.
 */
package app.viewpager.tabs;

import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.sticker.adapter.RecyclerTabLayout;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class TabPageChangeListener implements OnPageChangeListener {
    public final RecyclerTabLayout tabLayout;

    public int scrollState;

    public TabPageChangeListener(RecyclerTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabLayout.scrollToTab(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        // scrollState is whatever onPageScrollStateChanged last reported. Selections reported
        // mid-drag or mid-settle are left to the onPageScrolled updates.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            if (tabLayout.indicatorPosition != position) {
                tabLayout.selectTab(position);
            }
        }
    }
}
