package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;
import com.google.android.material.tabs.TabLayout;

import layouts.IncludedLayoutBinding;
import viewholders.DialogHolder;

/**
 * View binding of layout/activity_main, the main screen: the home native ad and its loading
 * shimmer, the header icon (Drive backup), the premium animation, the selection bar, the settings
 * button, the tabs and their pager.
 */
public final class MainBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AdNativeMediumView nativeAdView;
    public final IncludedLayoutBinding shimmerHolder;
    public final ImageView headerIcon;
    public final LottieAnimationView premiumAnimation;
    public final DialogHolder selectionBar;
    public final ImageView settingsButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainBinding(RelativeLayout rootView, AdNativeMediumView nativeAdView,
            IncludedLayoutBinding shimmerHolder, ImageView headerIcon,
            LottieAnimationView premiumAnimation, DialogHolder selectionBar, ImageView settingsButton,
            TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.shimmerHolder = shimmerHolder;
        this.headerIcon = headerIcon;
        this.premiumAnimation = premiumAnimation;
        this.selectionBar = selectionBar;
        this.settingsButton = settingsButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
