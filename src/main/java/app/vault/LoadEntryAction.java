/*
 * Coroutine body launched by CacheViewModel.load that asks the view model's splash-ad loader to
 * request an ad for the given placement. Results come back through an ActionHandler built around
 * the view model, so the loader, not this coroutine, decides what to report and when.
 */
package app.vault;

import kotlin.Unit;
import app.ads2.SplashAdLoader;
import kotlin.jvm.functions.Function2;
import app.photo.task.Preconditions;
import app.ads.AdPlacement;
import app.util.ActionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadEntryAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CacheViewModel viewModel;
  public final AdPlacement action;

  public LoadEntryAction(CacheViewModel viewModel, AdPlacement action, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.action = action;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Copies both captured values into a fresh instance bound to the new continuation; invoke then
    // runs that instance with Unit.
    return new LoadEntryAction(viewModel, action, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((LoadEntryAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Preconditions.throwOnFailure(result);
    CacheViewModel cacheViewModel = viewModel;
    SplashAdLoader loader = cacheViewModel.cache;
    ActionHandler handler = new ActionHandler(cacheViewModel, 1);
    // requestSplashAd is an ordinary call, so the coroutine finishes as soon as it returns.
    loader.requestSplashAd(action, handler);
    return Unit.INSTANCE;
  }
}
