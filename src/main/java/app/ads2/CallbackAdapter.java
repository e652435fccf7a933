/*
 * Adapts one-argument callbacks so a single class can serve several call sites, with kind choosing
 * what happens to the incoming result. Depending on kind, it forwards an ad result after clearing
 * a loader's or service's busy flag, reports a config fetch outcome with a message, cancels a
 * pending timeout runner, completes a failure handler with null, or caches a splash ad result
 * before passing it to another adapter. target and callback are cast inside each branch, and every
 * branch returns Unit.INSTANCE.
 */
package app.ads2;

import binding.RequestBinding;
import app.adresult.AdResult;
import app.callbacks.AdFailureHandler;
import app.callbacks.AdLoadCallback;
import app.config.AppConfig;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.registry.Registry;
import service.ServiceConfig;
import app.splash.ConfigFetchCallback;
import app.task2.TaskRunner;
import app.util.ActionHandler;
import app.util.handler.TimeoutHolder;

// Single-argument callback; kind selects which action is run on the result.
public final class CallbackAdapter implements Function1 {

    public final int kind;
    /**
     * The meaning of target and callback depends on kind; a pairing that does not match the branch
     * fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    public final Object callback;

    public CallbackAdapter(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0: {
                SplashAdLoader loader = (SplashAdLoader) target;
                Function1 cb = (Function1) callback;
                Object adResult = result;
                // Clearing isLoading before cb runs means that a new
                // SplashAdLoader.requestSplashAd call made from cb is not skipped as in flight.
                loader.isLoading = false;
                cb.invoke(adResult);
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing a null result throws NullPointerException.
                boolean success = (Boolean) result;
                ConfigFetchCallback cb = (ConfigFetchCallback) callback;
                if (success) {
                    AppConfig config = (AppConfig) target;
                    // Values are applied before cb is told, so the listener sees the updated
                    // config.
                    config.applyFetchedValues();
                    cb.invoke(Boolean.TRUE, "Config Fetched and Updated");
                } else {
                    cb.invoke(Boolean.FALSE, "Error while fetching values");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) result;
                TimeoutHolder holder = (TimeoutHolder) target;
                TaskRunner callbackRunner = (TaskRunner) callback;
                holder.handler.removeCallbacks(callbackRunner);
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable) result;
                AdLoadCallback cb = (AdLoadCallback) callback;
                AdFailureHandler handler = (AdFailureHandler) target;
                cb.getClass();
                handler.complete(null);
                return Unit.INSTANCE;
            }
            case 4: {
                AdResult adResult = (AdResult) result;
                // A null result is not cached, but it is still forwarded below.
                if (adResult != null) {
                    RequestBinding binding = (RequestBinding) callback;
                    Registry registry = (Registry) binding.request.lazyInstance.getValue();
                    registry.getClass();
                    registry.cache.put("splash", adResult);
                }
                CallbackAdapter adapter = (CallbackAdapter) target;
                adapter.invoke(adResult);
                return Unit.INSTANCE;
            }
            default: {
                ActionHandler actionHandler = (ActionHandler) callback;
                AdResult adResult = (AdResult) result;
                ServiceConfig service = (ServiceConfig) target;
                service.running = false;
                actionHandler.invoke(adResult);
                return Unit.INSTANCE;
            }
        }
    }
}
