/*
 * Holds one tab's text view and its owning TabAdapter. The TabClickListener registered here reads
 * the owner to switch that adapter's ViewPager.
 */
package app.viewpager.tabs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final TabAdapter owner;
    public final TextView textView;

    public TabViewHolder(TabAdapter owner, TabTextView itemView) {
        super(itemView);

        this.owner = owner;
        this.textView = itemView;
        itemView.setOnClickListener(new TabClickListener(this));
    }
}
