/*
 * Binds one vault photo card and routes its two taps. executeBindings loads the image path through
 * ImageLoader and sets the name as the title whenever setPhoto (bit 1) or invalidateAll (bit 8)
 * marked the details dirty, and it reattaches both click listeners only on bit 8. Tapping the
 * container opens ListActivityPhoto for the item's folder. Tapping the card opens a full-screen
 * dialog with a text field on the owning VaultSelectedPhotosActivity.
 */
package app.databinding;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bridge.DismissDialogClickListener;
import app.callback.ClickListener;
import app.callback.OnClickHandler;
import app.gallery2.ImageLoader;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.adapter.NoOpClickListener;
import app.hide.media.VideoActionCallback;
import app.lock2.DialogActionListener;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Views and the details and callback fields come from CardItemBinding; this class adds flag
 * handling and the click routing.
 */
public final class VaultPhotoItemBinding extends CardItemBinding implements OnClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363467, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll leaves it at 8, and setPhoto ORs
     * in 1.
     */
    public long dirtyFlags = -1L;
    /**
     * The two listeners are told apart in onClick by id: 2 marks the card (menu) and 1 marks the
     * container (open).
     */
    public final ClickListener menuClickListener;
    public final ClickListener openClickListener;

    public VaultPhotoItemBinding(View rootView) {
        // Six slots; VIEW_IDS puts one extra view, by id, into slot 5, which becomes the overlay.
        this(rootView, mapBindings(null, rootView, 6, null, VIEW_IDS));
    }

    private VaultPhotoItemBinding(View rootView, Object[] views) {
        // Slot order: 0 is the root container, 1 the container, 2 the image, 3 the title, 4 the
        // card and 5 the overlay.
        super(null, rootView, (CardView) views[4], (ImageView) views[2], (ConstraintLayout) views[1], (TextView) views[3], (View) views[5]);
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(rootView);
        this.menuClickListener = new ClickListener(this, 2);
        this.openClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PhotoDetails detail = this.details;
        String photoPath = null;
        String photoName = null;
        // 9 is bit 1 or bit 8. For example, after setPhoto alone the flags are 1, and 1 & 9 = 1,
        // so the image and title refresh.
        boolean detailChanged = (dirty & 9L) != 0L;
        if (detailChanged && detail != null) {
            photoPath = detail.getPath();
            photoName = detail.getName();
        }
        // With flags of 1, 1 & 8 = 0, so a plain setPhoto does not reattach the listeners; only
        // invalidateAll does.
        if ((dirty & 8L) != 0L) {
            this.cardView.setOnClickListener(this.menuClickListener);
            this.containerLayout.setOnClickListener(this.openClickListener);
        }
        // If details is null, a null path and a null name are bound.
        if (detailChanged) {
            ImageLoader.loadImage(this.imageView, photoPath);
            TextViewBindingAdapter.setText(this.titleView, photoName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setPhoto(@Nullable PhotoDetails details) {
        // The field is written before the flag so the next pass reads the new details.
        this.details = details;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int viewId, View clicked) {
        // viewId 1 comes from openClickListener on the container, and viewId 2 from
        // menuClickListener on the card.
        if (viewId == 1) {
            PhotoDetails detail = this.details;
            // Nothing happens without a callback; details is dereferenced below without a null
            // check.
            if (this.callback != null) {
                // When the first path is the literal empty, the item's own path is passed on;
                // otherwise its parent directory is.
                if (detail.getFirstPath().equals("empty")) {
                    Intent intent = new Intent(clicked.getContext(), ListActivityPhoto.class);
                    intent.putExtra("type", "image");
                    intent.putExtra("path", detail.getPath());
                    intent.putExtra("name", detail.getName());
                    clicked.getContext().startActivity(intent);
                } else {
                    // For example, a path of /a/b/c.jpg sends /a/b as the path extra.
                    File folder = new File(detail.getPath());
                    Intent intent = new Intent(clicked.getContext(), ListActivityPhoto.class);
                    intent.putExtra("type", "image");
                    intent.putExtra("path", folder.getParent());
                    intent.putExtra("name", detail.getName());
                    clicked.getContext().startActivity(intent);
                }
            }
        } else if (viewId == 2) {
            VideoActionCallback callback = this.callback;
            if (callback != null) {
                // The callback's owner activity must be a VaultSelectedPhotosActivity, or this
                // cast throws ClassCastException.
                VaultSelectedPhotosActivity photosActivity = (VaultSelectedPhotosActivity) callback.owner.activity;
                ArrayList selectedPhotos = VaultSelectedPhotosActivity.selectedPhotos;
                // full-screen translucent dialog without a title
                Dialog dialog = new Dialog(photosActivity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.setGravity(17);
                window.setLayout(-1, -1);
                dialog.setContentView(2131558562);
                CardView card = dialog.findViewById(2131362729);
                LinearLayout background = dialog.findViewById(2131362730);
                EditText input = dialog.findViewById(2131362435);
                Button button = dialog.findViewById(2131362064);
                // Tapping the dimmed background dismisses the dialog through
                // DismissDialogClickListener.
                background.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                // Giving the card its own listener consumes taps on it, so they do not reach the
                // background and close the dialog.
                card.setOnClickListener(new NoOpClickListener());
                // The button hands the activity, the text field and the dialog to
                // DialogActionListener, which handles the entry.
                button.setOnClickListener(new DialogActionListener(photosActivity, input, dialog, 4));
                dialog.show();
            }
        }
    }
}
