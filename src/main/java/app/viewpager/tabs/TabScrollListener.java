/*
 * Once the tab RecyclerView comes to rest, snaps to the tab nearest the strip's horizontal centre.
 * onScrolled adds up horizontal dx since the last idle, and its sign decides which end of the
 * visible range is searched first. layoutManager and tabLayout must be assigned before the first
 * idle event arrives.
 */
package app.viewpager.tabs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.sticker.adapter.RecyclerTabLayout;

public final class TabScrollListener extends RecyclerView.OnScrollListener {
    public int scrolledDistance;
    public LinearLayoutManager layoutManager;
    public RecyclerTabLayout tabLayout;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int pos;
            View view;

            // For a positive total, visible tabs are walked from first to last and the first whose
            // right edge reaches the centre wins. With a 1000 px strip the centre is 500, so a tab
            // spanning 420 to 560 is chosen.
            if (scrolledDistance > 0) {
                pos = layoutManager.findLastVisibleItemPosition();
                int start = tabLayout.getWidth() / 2;
                for (int i = layoutManager.findFirstVisibleItemPosition(); i <= pos; i++) {
                    view = layoutManager.findViewByPosition(i);
                    if (view.getLeft() + view.getWidth() >= start) {
                        tabLayout.snapToTab(i);
                        break;
                    }
                }
            } else {
                pos = layoutManager.findFirstVisibleItemPosition();
                int end = tabLayout.getWidth() / 2;
                for (int i = layoutManager.findLastVisibleItemPosition(); i >= pos; i--) {
                    view = layoutManager.findViewByPosition(i);
                    if (view.getLeft() <= end) {
                        tabLayout.snapToTab(i);
                        break;
                    }
                }
            }

            // Reset so the next gesture's direction is measured from zero.
            scrolledDistance = 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDistance += dx;
    }
}
