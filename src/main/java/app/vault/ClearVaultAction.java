/*
 * Coroutine body that discards the native ad cached under the key "vault" once it has been used.
 * It walks from the view model's loader through its remote config and repository to the ad store's
 * concurrent map. It then destroys the ad, removes the entry and posts Unit to the view model's
 * cleared LiveData.
 */
package app.vault;

import kotlin.Unit;
import app.ads.model.CachedNativeAd;
import app.ads.store.AdStore;
import app.ads.RemoteConfigSource;
import app.ads.state.AdState;
import com.google.android.gms.ads.nativead.NativeAd;
import app.ads2.SplashAdLoader;
import kotlin.jvm.functions.Function2;
import app.photo.task.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.concurrent.ConcurrentHashMap;

public final class ClearVaultAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CacheViewModel viewModel;

  public ClearVaultAction(CacheViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ClearVaultAction(viewModel, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((ClearVaultAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Preconditions.throwOnFailure(result);
    CacheViewModel cacheViewModel = viewModel;
    SplashAdLoader loader = cacheViewModel.cache;
    loader.getClass();
    RemoteConfigSource remoteConfig = loader.remoteConfig;
    AdState holder = remoteConfig.getRepository();
    AdStore provider = (AdStore) holder.getCache().getValue();
    provider.getClass();
    ConcurrentHashMap providers = provider.getAds();
    CachedNativeAd entry = (CachedNativeAd) providers.get("vault");
    Unit unit = Unit.INSTANCE;
    // An absent or unused entry is left alone and nothing is posted, so observers of cleared hear
    // only of actual removals.
    if (entry != null && entry.isUsed()) {
      NativeAd disposable = entry.getNativeAd();
      // The ad is destroyed before its map entry is removed. postValue is used because it may be
      // called from any thread, not just the main one.
      disposable.destroy();
      providers.remove("vault");
      cacheViewModel.cleared.postValue(unit);
    }
    return unit;
  }
}
