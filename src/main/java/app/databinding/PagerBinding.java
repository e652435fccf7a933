/*
 * Abstract base holding a pager screen's three image buttons and its ViewPager2 as final fields
 * taken straight from the constructor, with 0 passed to the superclass as the third argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends Y.f_2 {
    public final ImageView home;
    public final ImageView ivDownload;
    public final ImageView ivLike;
    public final ViewPager2 pager;

    public PagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageView home, ImageView ivDownload, ImageView ivLike, ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.home = home;
        this.ivDownload = ivDownload;
        this.ivLike = ivLike;
        this.pager = pager;
    }
}
