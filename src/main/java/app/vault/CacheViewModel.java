/*
 * Holds a splash-ad loader and three observable LiveData fields for a screen, and starts ad
 * loading on the ViewModel's coroutine scope. load launches a LoadEntryAction that hands the
 * placement to the loader; ClearVaultAction reads the same loader and posts to cleared.
 */
package app.vault;

import app.ads2.SplashAdLoader;
import app.ads.AdPlacement;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CacheViewModel extends ViewModel {
  public final SplashAdLoader cache;
  public final MutableLiveData loading;
  public final MutableLiveData error;
  /**
   * Receives Unit only when ClearVaultAction destroys and removes a used cached ad.
   */
  public final MutableLiveData cleared;

  public CacheViewModel(SplashAdLoader cache) {
    this.cache = cache;
    this.loading = new MutableLiveData();
    this.error = new MutableLiveData();
    this.cleared = new MutableLiveData();
  }

  public final void load(AdPlacement placement) {
    // viewModelScope is cancelled when the ViewModel is cleared, so a pending load stops with it.
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadEntryAction(this, placement, null));
  }
}
