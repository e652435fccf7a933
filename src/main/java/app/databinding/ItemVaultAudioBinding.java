package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import java.io.File;

import app.callback.ClickListener;
import app.callback.OnClickHandler;

/**
 * Row for one audio folder of the vault (layout item_vault_audio). It shows the name and the
 * folder's file count in parentheses, and opens ListActivityAudio on click, like ApkItemBinding does for APKs.
 */
public final class ItemVaultAudioBinding extends Y.f_2 implements OnClickHandler {
    public final ClickListener clickHandler;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView sizeText;
    public final TextView nameText;
    public PhotoDetails photo;

    public ItemVaultAudioBinding(View itemView) {
        super(null, itemView, 0);
        // Three views, at indices 0 to 2, with no includes and no id map.
        Object[] views = K(itemView, 3, null, null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.nameText = (TextView) views[1];
        this.sizeText = (TextView) views[2];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.setRootTag(itemView);
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0b1000 is the full-invalidation bit; the text mask 0b1001 adds bit 1 (photo).
            this.dirtyFlags = 0b1000L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhotoDetails details = this.photo;
        String name = null;
        String size = null;
        if ((flags & 0b1001L) != 0) {
            if (details != null) {
                name = details.getName();
                // an empty folder's tile names the folder itself, a full one's its first file with the count as size
                File folder = new File(details.getPath());
                size = folder.isDirectory() ? String.valueOf(folder.list().length) : details.getSize();
            }
            size = size == null ? null : "(" + size + ")";
        }
        if ((flags & 0b1000L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if ((flags & 0b1001L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, size);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int id, View view) {
        PhotoDetails photoDetails = this.photo;
        if (photoDetails == null) {
            return;
        }
        File file = new File(photoDetails.getPath());
        Intent intent = new Intent().setClassName(view.getContext(),
                "com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio");
        intent.putExtra("type", "audio");
        intent.putExtra("path", file.isDirectory() ? file.getPath() : file.getParent());
        intent.putExtra("name", photoDetails.getName());
        view.getContext().startActivity(intent);
    }
}
