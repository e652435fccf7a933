package ads2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import service.ServiceConfig;

/**
 * Holds the ad service config plus live data for loading state and the loaded ad.
 */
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
}
