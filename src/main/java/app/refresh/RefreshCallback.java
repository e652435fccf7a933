package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe-to-refresh listener (SwipeRefreshLayout.OnRefreshListener) under the name its callers
 * use.
 */
public interface RefreshCallback extends SwipeRefreshLayout.OnRefreshListener {
}
