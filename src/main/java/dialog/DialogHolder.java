package dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;

import layouts.IncludedLayoutBinding;

/**
 * View binding of layout/activity_select_language, the language screen: the native ad shimmer, the
 * close icon, the confirm card, the native ad and the list of languages.
 */
public final class DialogHolder implements ViewBinding {
    private final LinearLayout rootView;
    public final IncludedLayoutBinding nativeAdContainer;
    public final ImageView closeIcon;
    public final CardView languageCard;
    public final AdNativeMediumView adView;
    public final RecyclerView recyclerView;

    public DialogHolder(LinearLayout rootView, IncludedLayoutBinding nativeAdContainer, ImageView closeIcon,
            CardView languageCard, AdNativeMediumView adView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
        this.closeIcon = closeIcon;
        this.languageCard = languageCard;
        this.adView = adView;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
