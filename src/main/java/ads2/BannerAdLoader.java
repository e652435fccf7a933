/*
 * Runs as the coroutine body that AdViewModel.loadAd launches. It reads the splash banner settings
 * from the config's preferences and chooses a banner size. It then either hands the ad unit id to
 * a LoadBannerAction or calls the failure handler. Each step runs only when the first entry of
 * ActionSwitchMap.$SwitchMap$i4$a is 1, and any other value throws NoWhenBranchMatchedException.
 * The body runs straight through without suspending.
 */
package ads2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function2;

import app.util.hex.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.AdView;

import kotlin.ResultKt;

import service.ServiceConfig;

import service.ActionSwitchMap;

import bannerads.LoadBannerAction;

import app.ads.model.BannerAdSize;

import app.util.ActionHandler;

import kotlin.Unit;

public final class BannerAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdViewModel viewModel;
    public final AdView adView;

    public BannerAdLoader(AdViewModel adViewModel, AdView adView, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adViewModel;
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AdView adView = this.adView;
        return new BannerAdLoader(this.viewModel, adView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        BannerAdLoader loader = (BannerAdLoader) create((CoroutineScope) scope, continuation);
        Unit result = Unit.INSTANCE;
        loader.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        BannerAdSize bannerSize;
        ResultKt.throwOnFailure(state);
        AdViewModel vm = this.viewModel;
        ServiceConfig config = vm.config;
        AdView adView = this.adView;
        // Called with null in each case below that rejects the load.
        ActionHandler onFailure = new ActionHandler(vm, 8);
        config.getClass();

        switch (ActionSwitchMap.$SwitchMap$i4$a[0]) {
            case 1:
                // A stored type of 1, or the default of 1 when nothing is stored, gives ADAPTIVE;
                // any other value, for example 2, gives COLLAPSIBLE_BOTTOM.
                if (((int) config.info.prefs.getLong("splash_banner_ad_type", 1L)) == 1) {
                    bannerSize = BannerAdSize.ADAPTIVE;
                } else {
                    bannerSize = BannerAdSize.COLLAPSIBLE_BOTTOM;
                }

                LoadBannerAction loadBanner = new LoadBannerAction(config, adView, bannerSize, onFailure);
                switch (ActionSwitchMap.$SwitchMap$i4$a[0]) {
                    case 1:
                        // True when the stored ad unit string is non-empty after StringUtils.trim;
                        // a missing preference reads as "" and so gives false.
                        boolean hasAdUnit = StringUtils.trim(String.valueOf(config.info.prefs.getString("splash_banner_ad_unit", ""))).toString().length() > 0;
                        switch (ActionSwitchMap.$SwitchMap$i4$a[0]) {
                            case 1:
                                   String adUnitId = StringUtils.trim(String.valueOf(config.info.prefs.getString("splash_banner_ad_unit", ""))).toString();
                                   // The checks run in order: purchased app, no ad unit, no
                                   // network, empty id. The first one that matches calls the
                                   // failure handler and the rest are skipped.
                                   if (config.info.isAppPurchased()) {
                                       onFailure.invoke(null);
                                   } else if (!hasAdUnit) {
                                       onFailure.invoke(null);
                                   } else if (!config.config.isNetworkAvailable()) {
                                       onFailure.invoke(null);
                                   } else if (adUnitId.length() == 0) {
                                      onFailure.invoke(null);
                                   } else if (!config.running) {
                                      loadBanner.invoke(adUnitId);
                               }
                                return Unit.INSTANCE;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
