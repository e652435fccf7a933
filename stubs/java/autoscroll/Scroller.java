package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Stands in for androidx.core's ListViewAutoScrollHelper as its scroll runnable reads it (the
 * fields are private in the library): the list and the view touched, the ramp (scroller), and
 * whether it is animating and owes a reset or a cancel event; shouldAnimate tells whether the list
 * can still scroll.
 */
public class Scroller {
    public final ViscousFluidInterpolator scroller = new ViscousFluidInterpolator();
    public View targetView;
    public ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return listView != null && (listView.canScrollList(1) || listView.canScrollList(-1));
    }
}
