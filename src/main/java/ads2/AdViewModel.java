/*
 * Holds the ServiceConfig and two LiveData holders for a screen, and starts the splash banner load
 * in a coroutine tied to the view model's lifetime, so the work is cancelled when the view model
 * is cleared.
 */
package ads2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.AdView;

import kotlinx.coroutines.BuildersKt;

import service.ServiceConfig;

public final class AdViewModel extends ViewModel {
    public final MutableLiveData adLiveData;
    public final ServiceConfig config;
    public final MutableLiveData loadingLiveData;

    public AdViewModel(ServiceConfig config) {
        this.config = config;
        this.loadingLiveData = new MutableLiveData();
        this.adLiveData = new MutableLiveData();
        new MutableLiveData();
    }

    /** Loads the splash banner into adView on the view model's scope (BannerAdLoader). */
    public final void loadAd(AdView adView) {
        // The launch starts at once on viewModelScope with no extra context, and the loader
        // reaches the config through this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BannerAdLoader(this, adView, null));
    }
}
