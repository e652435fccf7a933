package app.album;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import androidx.appcompat.widget.v1_2;

import app.billing.SingleSkuDetailsListener;
import app.confirm.ConfirmListener;
import app.folder.FolderPickerSheet;
import app.gallery.ActionCallback;
import app.gallery2.FullScreenPagerAdapter;
import app.gallery2.PagerPlayClickListener;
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
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity;

import java.io.File;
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
 * Kind 12: the more menu of a folder's videos (VideosByFolderActivity): move the selected videos
 * to a chosen folder, or delete them after a confirmation.
 * Kind 14: the full-screen viewer's picture (FullScreenPagerAdapter): a tap plays the page shown
 * when it is a video, as its play icon does.
 */
public final class AlbumHost implements PasscodeListener, BillingClientStateListener, StyleCallback,
        PopupMenu.OnMenuItemClickListener, ActionCallback {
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
        Dialog dialog = context.languageDialog;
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

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        VideosByFolderActivity activity = (VideosByFolderActivity) this.activity;
        ArrayList selected = activity.getSelectedVideos();
        if (selected.size() == 0) {
            Toast.makeText(activity, "Please select any video", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (item.getItemId() == R.id.action_move) {
            // The selection reaches the picker sheet as a JSON string, as the copy button sends it.
            FolderPickerSheet.newInstance("video", "move", new Gson().toJson(selected), activity)
                    .show(activity.getSupportFragmentManager(), "CopyDialog");
        } else if (item.getItemId() == R.id.action_delete) {
            new MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
                    .setTitle(activity.getString(R.string.delete))
                    .setMessage(activity.getString(R.string.delete_message))
                    .setPositiveButton(activity.getString(R.string.delete), (dialog, which) -> {
                        boolean notDeleted = false;
                        for (Object video : selected) {
                            PhotoDetails details = (PhotoDetails) video;
                            new File(details.getPath()).delete();
                            try {
                                // The media store row goes too; another app's video needs the
                                // system's consent on Android 11+, and is then left as it is.
                                if (details.getUri() != null) {
                                    activity.getContentResolver().delete(details.getUri(), null, null);
                                }
                            } catch (SecurityException e) {
                                e.printStackTrace();
                                notDeleted = true;
                                continue;
                            }
                            activity.videos.remove(details);
                        }
                        if (notDeleted) {
                            Toast.makeText(activity, "Some videos could not be deleted", Toast.LENGTH_SHORT).show();
                        }
                        activity.clearSelection();
                        VideosByFolderActivity.exitSelectionMode(activity);
                        activity.videoGridAdapter.notifyDataSetChanged();
                    })
                    .setNegativeButton(activity.getString(R.string.cancel), null)
                    .show();
        }
        return true;
    }

    @Override
    public void playVideo() {
        FullScreenPagerAdapter adapter = (FullScreenPagerAdapter) activity;
        PhotoDetails details = (PhotoDetails) adapter.activity.photos.get(adapter.activity.binding.content.getCurrentItem());
        if (details.getMieType() != null && details.getMieType().contains("video")) {
            new PagerPlayClickListener(adapter).onClick(null);
        }
    }

    @Override
    public void onCancel() {
    }
}
