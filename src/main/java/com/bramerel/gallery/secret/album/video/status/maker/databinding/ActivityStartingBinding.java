package com.bramerel.gallery.secret.album.video.status.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeLargeView;

/**
 * View binding of layout/activity_starting, the splash: first and second are the banner and native
 * ad shimmers, third the loading row, fourth the banner image, fifth the banner ad holder and sixth
 * the native ad.
 */
public final class ActivityStartingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShimmerPlaceholderBinding first;
    public final ShimmerPlaceholderBinding second;
    public final View third;
    public final ImageView fourth;
    public final FrameLayout fifth;
    public final AdNativeLargeView sixth;

    private ActivityStartingBinding(ConstraintLayout rootView, ShimmerPlaceholderBinding first,
            ShimmerPlaceholderBinding second, View third, ImageView fourth, FrameLayout fifth,
            AdNativeLargeView sixth) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityStartingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_starting, null, false));
    }

    public static ActivityStartingBinding bind(View rootView) {
        int id = R.id.banner_shimmer;
        View first = ViewBindings.findChildViewById(rootView, id);
        if (first != null) {
            ShimmerPlaceholderBinding firstBinding = ShimmerPlaceholderBinding.bind(first);
            id = R.id.native_shimmer;
            View second = ViewBindings.findChildViewById(rootView, id);
            if (second != null) {
                ShimmerPlaceholderBinding secondBinding = ShimmerPlaceholderBinding.bind(second);
                id = R.id.splash_loading;
                View third = ViewBindings.findChildViewById(rootView, id);
                if (third != null) {
                    id = R.id.splash_banner_image;
                    ImageView fourth = ViewBindings.findChildViewById(rootView, id);
                    if (fourth != null) {
                        id = R.id.splash_banner_container;
                        FrameLayout fifth = ViewBindings.findChildViewById(rootView, id);
                        if (fifth != null) {
                            id = R.id.splash_native_ad;
                            AdNativeLargeView sixth = ViewBindings.findChildViewById(rootView, id);
                            if (sixth != null) {
                                return new ActivityStartingBinding((ConstraintLayout) rootView, firstBinding,
                                        secondBinding, third, fourth, fifth, sixth);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
