package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;

import layouts.IncludedLayoutBinding;

/**
 * View binding of layout/activity_vault_selected_vault, built by VaultSelectedVaultActivity.onCreate,
 * which looks every view up by id and passes them in id order: the four folder previews (each with
 * four thumbnails), the back and menu buttons, the five vault rows, the native-ad shimmer include
 * and the native ad view. The menu button is the second action button (the popup's anchor).
 */
public final class VaultActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout firstFolderLayout;
    public final LinearLayout secondFolderLayout;
    public final LinearLayout thirdFolderLayout;
    public final LinearLayout fourthFolderLayout;
    public final ImageView thirdFolderImage1;
    public final ImageView thirdFolderImage4;
    public final ImageView thirdFolderImage2;
    public final ImageView thirdFolderImage3;
    public final ImageView firstActionButton;
    public final LinearLayout firstActionRow;
    public final LinearLayout secondActionRow;
    public final LinearLayout thirdActionRow;
    public final LinearLayout fourthActionRow;
    public final LinearLayout fifthActionRow;
    public final ImageView fourthFolderImage1;
    public final ImageView fourthFolderImage4;
    public final ImageView fourthFolderImage2;
    public final ImageView fourthFolderImage3;
    public final IncludedLayoutBinding shimmerContainer;
    public final ImageView secondActionButton;
    public final ImageView menuButton;
    public final ImageView firstFolderImage1;
    public final ImageView firstFolderImage4;
    public final ImageView firstFolderImage2;
    public final ImageView firstFolderImage3;
    public final AdNativeMediumView nativeAdView;
    public final ImageView secondFolderImage1;
    public final ImageView secondFolderImage4;
    public final ImageView secondFolderImage2;
    public final ImageView secondFolderImage3;

    public VaultActivityBinding(LinearLayout rootView, LinearLayout firstFolderLayout,
            LinearLayout secondFolderLayout, LinearLayout thirdFolderLayout,
            LinearLayout fourthFolderLayout, ImageView thirdFolderImage1, ImageView thirdFolderImage4,
            ImageView thirdFolderImage2, ImageView thirdFolderImage3, ImageView firstActionButton,
            LinearLayout firstActionRow, LinearLayout secondActionRow, LinearLayout thirdActionRow,
            LinearLayout fourthActionRow, LinearLayout fifthActionRow, ImageView fourthFolderImage1,
            ImageView fourthFolderImage4, ImageView fourthFolderImage2, ImageView fourthFolderImage3,
            IncludedLayoutBinding shimmerContainer, ImageView secondActionButton,
            ImageView firstFolderImage1, ImageView firstFolderImage4, ImageView firstFolderImage2,
            ImageView firstFolderImage3, AdNativeMediumView nativeAdView,
            ImageView secondFolderImage1, ImageView secondFolderImage4, ImageView secondFolderImage2,
            ImageView secondFolderImage3) {
        this.rootView = rootView;
        this.firstFolderLayout = firstFolderLayout;
        this.secondFolderLayout = secondFolderLayout;
        this.thirdFolderLayout = thirdFolderLayout;
        this.fourthFolderLayout = fourthFolderLayout;
        this.thirdFolderImage1 = thirdFolderImage1;
        this.thirdFolderImage4 = thirdFolderImage4;
        this.thirdFolderImage2 = thirdFolderImage2;
        this.thirdFolderImage3 = thirdFolderImage3;
        this.firstActionButton = firstActionButton;
        this.firstActionRow = firstActionRow;
        this.secondActionRow = secondActionRow;
        this.thirdActionRow = thirdActionRow;
        this.fourthActionRow = fourthActionRow;
        this.fifthActionRow = fifthActionRow;
        this.fourthFolderImage1 = fourthFolderImage1;
        this.fourthFolderImage4 = fourthFolderImage4;
        this.fourthFolderImage2 = fourthFolderImage2;
        this.fourthFolderImage3 = fourthFolderImage3;
        this.shimmerContainer = shimmerContainer;
        this.secondActionButton = secondActionButton;
        this.menuButton = secondActionButton;
        this.firstFolderImage1 = firstFolderImage1;
        this.firstFolderImage4 = firstFolderImage4;
        this.firstFolderImage2 = firstFolderImage2;
        this.firstFolderImage3 = firstFolderImage3;
        this.nativeAdView = nativeAdView;
        this.secondFolderImage1 = secondFolderImage1;
        this.secondFolderImage4 = secondFolderImage4;
        this.secondFolderImage2 = secondFolderImage2;
        this.secondFolderImage3 = secondFolderImage3;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
