package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds four lists and four text views and binds no variables (0 observable fields).
 */
public abstract class DashboardBinding extends Y.f_2 {
    @NonNull
    public final TextView countView;
    @NonNull
    public final RecyclerView folderList;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView albumList;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView gridList;

    /**
     * The argument order differs from the field order. Swapping two views of the same type would
     * compile but wire the wrong view.
     */
    public DashboardBinding(DataBindingComponent bindingComponent, View rootView,
                            RecyclerView recentList, TextView titleView, TextView subtitleView,
                            TextView countView, TextView footerView, RecyclerView gridList,
                            RecyclerView albumList, RecyclerView folderList) {
        super(bindingComponent, rootView, 0);
        this.recentList = recentList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.footerView = footerView;
        this.gridList = gridList;
        this.albumList = albumList;
        this.folderList = folderList;
    }
}
