package app.vault;

import app.ads2.SplashAdLoader;
import app.ads.AdPlacement;
import androidx.lifecycle.E_2;
import androidx.lifecycle.X_2;
import androidx.lifecycle.d0_2;
import coroutines.BuildersKt;
import coroutines.CoroutineScope;

/**
 * Each call to load starts a new coroutine, so overlapping calls each issue their own request.
 */
public final class CacheViewModel extends d0_2 {
  public final SplashAdLoader cache;
  public final E_2 loading;
  public final E_2 error;
  public final E_2 cleared;

  /**
   * The three signals start empty.
   */
  public CacheViewModel(SplashAdLoader cache) {
    this.cache = cache;
    this.loading = new E_2();
    this.error = new E_2();
    this.cleared = new E_2();
  }

  public final void load(AdPlacement placement) {
    CoroutineScope scope = X_2.g(this);
    BuildersKt.launch(scope, null, null, new LoadEntryAction(this, placement, null), 3);
  }
}
