/*
 * Click handler for SelectLanguageActivity: mode 0 passes back presses to onBackClicked, and any
 * other mode confirms the chosen language. Confirming with no selection, index -1, only shows a
 * toast. Otherwise the ordinal of the repository's FlowState picks the path. Ordinal 1 moves the
 * state to THIRD and then applies the selection; ordinals 2 and above apply it directly. Ordinal 0
 * shows a wait dialog that cannot be cancelled and tries to load a native ad, reporting every
 * reason it won't load to one AlbumHost through onAdFailed.
 */
package app.bridge;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ads.AdManager;
import async.CoroutineLauncher;
import async.DispatcherHolder;
import views.ViewFinder;
import dispatch.BackgroundDispatcher;
import dispatch.IoDispatcher;
import app.album.AlbumHost;
import nativeads.AdLoadCallback;
import nativeads.AdLoadCoroutine;
import app.adloader.AdLoader2;
import network.NetworkUtils;
import app.util.hex.StringUtils;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

public final class SelectLanguageClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectLanguageActivity activity;

    public SelectLanguageClickListener(SelectLanguageActivity selectLanguageActivity, int i) {
        this.mode = i;
        this.activity = selectLanguageActivity;
    }

    @Override
    public final void onClick(View view) {
        SelectLanguageActivity context = this.activity;
        switch (mode) {
            case 0:
                SelectLanguageActivity.onBackClicked(context);
                return;
            default:
                // A static index shared by every instance; -1 marks that no language is picked
                // yet.
                if (SelectLanguageActivity.selectedLanguageIndex == -1) {
                    String string = context.getString(R.string.please_select_language);
                    Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                } else {
                    // The branch depends on the order in which FlowState's constants are declared,
                    // so reordering them changes which path runs.
                    int ordinal = context.getMainViewModel().getRepository().getState().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            context.applyLanguageSelection(false);
                        } else {
                            context.getMainViewModel().getRepository().setState(FlowState.THIRD);
                            context.applyLanguageSelection(false);
                        }
                    } else {
                        // show the waiting dialog once, then start loading the native ad
                        showDialog:
                        {
                            // The dialog is built only while the activity is alive and no stored
                            // dialog is already showing, so repeated clicks don't stack dialogs.
                            // When either check fails, the block is skipped and the ad logic below
                            // still runs.
                            if (!context.isFinishing() && !context.isDestroyed()) {
                                Dialog dialog = context.languageDialog;
                                if (dialog == null || !dialog.isShowing()) {
                                    View root = context.getLayoutInflater().inflate(2131558499, null, false);
                                    // Tracks which lookup is in progress so the exception names
                                    // the view that was not found. It starts as the icon's id and
                                    // switches to the text's id once the icon is found.
                                    int missingId = 2131362715;
                                    ImageView confirmIcon = (ImageView) ViewFinder.findChildViewById(2131362715, root);
                                    if (confirmIcon != null) {
                                        missingId = 2131363364;
                                        TextView textView = (TextView) ViewFinder.findChildViewById(2131363364, root);
                                        if (textView != null) {
                                            // The inflated root must be a CardView, or this cast
                                            // throws.
                                            CardView card = (CardView) root;
                                            textView.setText(context.getString(R.string.plz_wait_genrating_ad));
                                            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.waring)).into(confirmIcon);
                                            Dialog dialog2 = new Dialog(context);
                                            dialog2.setContentView(card);
                                            Window window = dialog2.getWindow();
                                            if (window != null) {
                                                // A colour of 0 is fully transparent, so only the
                                                // card's own shape shows, without the default window
                                                // background.
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }
                                            // Back presses and taps outside do not close this
                                            // dialog; it stays until code elsewhere dismisses
                                            // languageDialog.
                                            dialog2.setCancelable(false);
                                            dialog2.show();
                                            context.languageDialog = dialog2;
                                            // Leaving the labelled block here skips the throw
                                            // below, which is reached only when a lookup returned
                                            // null.
                                            break showDialog;
                                        }
                                    }
                                    String resourceName = root.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                        }
                        AdLoader2 adLoader = (AdLoader2) context.configViewModel.getValue();
                        String nativeAdId = context.getMainViewModel().getAdConfig().getLanguageNativeAdUnit();
                        boolean isPremium = context.getMainViewModel().getAdConfig().isPremium();
                        boolean hasNet = NetworkUtils.isConnected(context);
                        // Every failure path below calls onAdFailed on this same object, and the
                        // callback wraps it too, so all outcomes end up in one place.
                        AlbumHost dailogContinueManager = new AlbumHost(context, 7);
                        AdLoadCallback callback = new AdLoadCallback(dailogContinueManager);
                        // The checks run in order: premium, network, activity alive, blank id,
                        // load already running, ad already held. The first one that matches
                        // supplies the failure message.
                        if (isPremium) {
                            dailogContinueManager.onAdFailed("onAdFailedToLoad -> Premium user");
                        } else if (!hasNet) {
                            dailogContinueManager.onAdFailed("onAdFailedToLoad -> Internet is not connected");
                        } else if (!context.isFinishing() && !context.isDestroyed()) {
                            // The id is trimmed before the length check, so an id made only of
                            // whitespace counts as empty.
                            if (StringUtils.trim(nativeAdId).toString().length() == 0) {
                                dailogContinueManager.onAdFailed("onAdFailedToLoad -> Ad id is empty");
                            } else if (AdManager.isNativeLoading) {
                                dailogContinueManager.onAdFailed("onAdFailedToLoad -> native is loading...");
                            } else {
                                try {
                                    // The flag is raised before the held-ad check and lowered
                                    // again on each path below that doesn't launch, so no second
                                    // load can start in between.
                                    AdManager.isNativeLoading = true;
                                    if (AdManager.nativeAd == null) {
                                        BackgroundDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                                        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                                        // Runs AdLoadCoroutine in a scope built from the IO
                                        // dispatcher combined with the callback.
                                        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(AdManager.combine(ioDispatcher, callback)), null, null, new AdLoadCoroutine(context, nativeAdId, dailogContinueManager, null), 3);
                                    } else {
                                        AdManager.isNativeLoading = false;
                                        dailogContinueManager.onAdFailed("onAdFailedToLoad -> native ad already loaded");
                                    }
                                } catch (Exception e) {
                                    // A launch failure lowers the flag so a later click can try
                                    // again. Its message is passed on, and String.valueOf turns a
                                    // null message into the text "null".
                                    AdManager.isNativeLoading = false;
                                    e.getMessage();
                                    dailogContinueManager.onAdFailed(String.valueOf(e.getMessage()));
                                }
                            }
                        } else {
                            // A finishing or destroyed activity gets a failure report instead of
                            // starting a load.
                            dailogContinueManager.onAdFailed("onAdFailedToLoad -> activity is finishing or destroyed");
                        }
                    }
                }
                return;
        }
    }
}
