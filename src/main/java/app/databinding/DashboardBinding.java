/*
 * Holds four tab labels and four RecyclerViews for a dashboard screen. The constructor only stores
 * them, but its parameter names do not match the fields they fill, so callers have to follow the
 * positional mapping given below.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardBinding extends Y.f_2 {
    @NonNull
    public final TextView resourceTab;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView imageTab;
    @NonNull
    public final RecyclerView abstractList;
    @NonNull
    public final TextView abstractTab;
    @NonNull
    public final RecyclerView resourceList;
    @NonNull
    public final TextView colorTab;
    @NonNull
    public final RecyclerView colorList;

    /**
     * By position: recentList goes to abstractList, titleView to abstractTab, subtitleView to
     * colorTab, countView to resourceTab, footerView to imageTab, gridList to colorList, albumList
     * to resourceList and folderList to imageList; pass the views in this order.
     */
    public DashboardBinding(DataBindingComponent bindingComponent, View rootView,
                            RecyclerView recentList, TextView titleView, TextView subtitleView,
                            TextView countView, TextView footerView, RecyclerView gridList,
                            RecyclerView albumList, RecyclerView folderList) {
        super(bindingComponent, rootView, 0);
        this.abstractList = recentList;
        this.abstractTab = titleView;
        this.colorTab = subtitleView;
        this.resourceTab = countView;
        this.imageTab = footerView;
        this.colorList = gridList;
        this.resourceList = albumList;
        this.imageList = folderList;
    }
}
