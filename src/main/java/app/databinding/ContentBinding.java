/*
 * Abstract base that keeps the views of a content screen as final fields, filled straight from its
 * constructor arguments: an ad container, top bar buttons, a ViewPager, message and content
 * layouts, preview images and a name label. It passes the binding component and root view to its
 * superclass with 0 as the third argument. It adds no binding logic of its own, and subclasses
 * such as MainContentBinding supply E(), I() and H().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public abstract class ContentBinding extends Y.f_2 {
    public final LinearLayout adContainer;
    public final ImageView btnBack;
    public final ImageView btnShare;
    public final ImageView btnSlideShow;
    public final ViewPager content;
    public final ConstraintLayout emptyMessageLayout;
    public final ImageView folderIcon;
    public final ConstraintLayout fullContentLayout;
    public final ImageView ivContentMoreOptions;
    public final ImageView ivContentPreview;
    public final ImageView ivRemoveAds;
    public final TextView nameTv;
    public final ConstraintLayout topBarLayout;

    /**
     * Stores each view argument as given, with no null checks, so a subclass must pass every view
     * it later reads.
     */
    public ContentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout adContainer, ImageView btnBack, ImageView btnShare, ImageView btnSlideShow, ViewPager content, ConstraintLayout emptyMessageLayout, ImageView folderIcon, ConstraintLayout fullContentLayout, ImageView ivContentMoreOptions, ImageView ivContentPreview, ImageView ivRemoveAds, TextView nameTv, ConstraintLayout topBarLayout) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.btnSlideShow = btnSlideShow;
        this.content = content;
        this.emptyMessageLayout = emptyMessageLayout;
        this.folderIcon = folderIcon;
        this.fullContentLayout = fullContentLayout;
        this.ivContentMoreOptions = ivContentMoreOptions;
        this.ivContentPreview = ivContentPreview;
        this.ivRemoveAds = ivRemoveAds;
        this.nameTv = nameTv;
        this.topBarLayout = topBarLayout;
    }
}
