/*
 * Gives list screens fixed references to a card, a container, a title, a RecyclerView and a
 * SwipeRefreshLayout. The constructor only stores the views a subclass hands it, and subclasses
 * such as VideoListBinding add the dirty-flag handling on top.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListBinding extends Y.f_2 {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are matched by position, so the third view becomes titleView and the fourth
     * becomes listView, even though the fields are declared in a different order; callers must
     * follow the parameter order, not the field order.
     */
    public BaseListBinding(DataBindingComponent bindingComponent, View rootView,
                           CardView cardView, ConstraintLayout container, TextView titleView,
                           RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, rootView, 0);
        this.cardView = cardView;
        this.containerLayout = container;
        this.titleView = titleView;
        this.listView = list;
        this.swipeRefresh = refreshLayout;
    }
}
