/*
 * Tab strip built on a RecyclerView for a ViewPager. The tab count and titles come from the
 * pager's own adapter, and a tab is shown selected when its position equals the inherited
 * selectedPosition. The public style fields are applied only when onCreateViewHolder builds a
 * TabTextView. They must therefore be set before tabs are created, and later changes reach only
 * newly created holders.
 */
package app.viewpager.tabs;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;

public final class TabAdapter extends TabPagerAdapter {
    public int backgroundResId;

    /**
     * When positive, each tab is fixed at the parent's width divided by this count, and
     * minTabWidth and maxTabWidth are ignored.
     */
    public int visibleTabCount;
    public int minTabWidth;
    public int maxTabWidth;
    public int paddingStart;
    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public int textAppearanceResId;

    public boolean colorStateEnabled;
    public int selectedColor;

    public TabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public int getItemCount() {
        // Throws if the ViewPager has no adapter yet, so the pager must be set up before this
        // adapter is attached and counted.
        return viewPager.getAdapter().getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabHolder = (TabViewHolder) holder;
        tabHolder.textView.setText(viewPager.getAdapter().getPageTitle(position));

        final boolean isSelected = selectedPosition == position;
        // setSelected turns on the selected state that the ColorStateList from TabTextView uses to
        // pick the selected colour.
        tabHolder.textView.setSelected(isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TabTextView view = new TabTextView(parent.getContext(), null);

        if (colorStateEnabled) {
            int color = view.getCurrentTextColor();
            view.setTextColor(TabTextView.createColorStateList(color, selectedColor));
        }

        view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        view.setTextAppearance(parent.getContext(), textAppearanceResId);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);

        if (visibleTabCount > 0) {
            // Uses the parent's last measured width, so 1080 px over 3 tabs fixes each tab at 360
            // px. Before the parent is measured, this gives 0.
            int tabWidth = parent.getMeasuredWidth() / visibleTabCount;
            view.setMaxWidth(tabWidth);
            view.setMinWidth(tabWidth);
        } else {
            // A zero or negative maxTabWidth leaves the text view's default maximum width.
            if (maxTabWidth > 0) {
                view.setMaxWidth(maxTabWidth);
            }

            view.setMinWidth(minTabWidth);
        }

        view.setTextAppearance(view.getContext(), textAppearanceResId);

        // The colour list is rebuilt from the text colour left by setTextAppearance just above,
        // because a text appearance can replace the list made earlier.
        if (colorStateEnabled) {
            int color = view.getCurrentTextColor();
            view.setTextColor(TabTextView.createColorStateList(color, selectedColor));
        }

        // A backgroundResId of 0 keeps the view's default background.
        if (backgroundResId != 0) {
            Drawable background = ContextCompat.getDrawable(view.getContext(), backgroundResId);
            view.setBackgroundDrawable(background);
        }

        // Tabs wrap their text horizontally and fill the strip's height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.MATCH_PARENT
        );

        view.setLayoutParams(lp);
        return new TabViewHolder(this, view);
    }
}
