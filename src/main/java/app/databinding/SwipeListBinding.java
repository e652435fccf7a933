/*
 * Abstract holder for a pull-to-refresh list screen: the constructor stores a progress bar, a
 * container, a title, a RecyclerView and a SwipeRefreshLayout in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding extends Y.f_2 {

  public SwipeListBinding(DataBindingComponent _bindingComponent, View _root
    , ProgressBar progressBar, ConstraintLayout containerLayout, TextView titleView, RecyclerView
    recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
      this.progressBar = progressBar;
      this.containerLayout = containerLayout;
      this.titleView = titleView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
  }
  /**
   * Each field is final and assigned once from the matching constructor parameter, so the held
   * views cannot be replaced.
   */
  public final ProgressBar progressBar;
  public final ConstraintLayout containerLayout;
  public final TextView titleView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout refreshLayout;

}
