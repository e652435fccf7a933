package app.album;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.v1_2;

import app.billing.SingleSkuDetailsListener;
import app.confirm.ConfirmListener;
import app.passcode.PasscodeFragment;
import app.passcode.ui.PasscodeListener;
import app.photo.task.AdCallback;
import app.playbilling.BillingConnection;
import app.textstyle.StyleCallback;
import app.textstyle.TextStyle;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;

import java.util.ArrayList;

import sticker.TextSticker;

/**
 * One object for several callers, chosen by kind, as the merged class was. activity is the screen,
 * fragment or helper it was built with; the video album's row listeners read it back.
 * Kind 16: the premium screen's connection for the monthly plan (PurchaseClickListener); once set
 * up, the monthly subscription is looked up and its purchase flow launched, as the yearly
 * (ObjectHolder 13) and lifetime (BillingSetupFinishedListener 0) plans do.
 * Kind 24: the passcode pad of PasscodeFragment; a matching code is confirmed to the fragment's
 * listener, as the passcode dialog's own listener does.
 * Kind 7: the language screen's "dialog continue manager"; the native-ad load
 * (nativeads.AdLoadCoroutine, AdLoadCallback, SelectLanguageClickListener) ends here: the wait
 * dialog is dismissed and the chosen language applied, isAddLoad telling whether an ad loaded.
 * Kind 28: the photo editor's text dialog on a double-tapped text sticker (activity is the
 * editor's sticker listener, app.photo.task.ObjectHolder); the edited style becomes a new text
 * sticker that takes the old one's place.
 */
public final class AlbumHost implements PasscodeListener, BillingClientStateListener, StyleCallback {
    public final Object activity;
    public final int kind;

    public AlbumHost(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String code) {
        if (kind == 24) {
            ConfirmListener listener = ((PasscodeFragment) activity).listener;
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /** The pad's action button: nothing is attached to it on these screens. */
    @Override
    public void onActionClick() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (kind == 16 && billingResult.getResponseCode() == 0) {
            v1_2 helper = (v1_2) activity;
            // The listener stores the found product in this one slot.
            SkuDetails[] skuDetails = new SkuDetails[1];
            try {
                ArrayList<String> skuList = new ArrayList<>();
                skuList.add(((Context) helper.a).getString(R.string.monthly_sub_id));
                BillingConnection client = (BillingConnection) helper.d;
                AdCallback params = new AdCallback(15, false);
                params.setSkuType("subs");
                params.setSkuList(skuList);
                client.querySkuDetails(params, new SingleSkuDetailsListener(skuDetails, helper, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public void onAdLoaded() {
        continueAfterAd(true);
    }

    public void onAdFailed(String message) {
        continueAfterAd(false);
    }

    private void continueAfterAd(boolean isAddLoad) {
        SelectLanguageActivity context = (SelectLanguageActivity) activity;
        Dialog dialog = context.getLanguageDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        context.applyLanguageSelection(isAddLoad);
    }

    @Override
    public void applyStyle(TextStyle textStyle) {
        app.photo.task.ObjectHolder holder = (app.photo.task.ObjectHolder) activity;
        Context context = (Context) holder.value;
        holder.onStickerReplaced(new TextSticker(context, textStyle));
    }

    @Override
    public void refresh() {
    }
}
