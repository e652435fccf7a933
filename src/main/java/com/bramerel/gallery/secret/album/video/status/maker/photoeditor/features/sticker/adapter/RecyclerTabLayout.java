package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.sticker.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.viewpager.tabs.TabPagerAdapter;

/**
 * A horizontal strip of tabs, one per page of a ViewPager, kept in step with it: the pager's
 * change listener (TabPageChangeListener) moves the strip while a page is dragged and selects the
 * tab once it settles; a tab tap (TabClickListener, PageItemClickListener) turns the pager;
 * TabScrollListener may snap the strip to the tab at its centre once scrolling stops.
 */
public class RecyclerTabLayout extends RecyclerView {
    /** The tab the strip was last moved to. */
    public int indicatorPosition;
    public TabPagerAdapter adapter;
    public ViewPager viewPager;
    public final LinearLayoutManager layoutManager;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setItemAnimator(null);
    }

    /** Marks the tab as selected and brings it to the middle of the strip. */
    public void selectTab(int position) {
        scrollToTab(position, 0f, false);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Places the strip so that the tab at position, moved towards the next one by positionOffset
     * (0 to 1, the pager's drag), stands in the middle.
     */
    public void scrollToTab(int position, float positionOffset, boolean fitIndicator) {
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            int offset = (getWidth() - view.getWidth()) / 2;
            View next = layoutManager.findViewByPosition(position + 1);
            if (next != null) {
                offset -= (int) ((view.getWidth() + next.getWidth()) / 2f * positionOffset);
            }
            layoutManager.scrollToPositionWithOffset(position, offset);
        } else {
            layoutManager.scrollToPosition(position);
        }
        indicatorPosition = position;
    }

    /** The tab the strip came to rest on becomes the pager's page. */
    public void snapToTab(int position) {
        viewPager.setCurrentItem(position, false);
    }
}
