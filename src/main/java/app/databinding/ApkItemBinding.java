/*
 * Binds one APK list row: a root ConstraintLayout and two text views that show a PhotoDetails
 * item's name and its size in parentheses. The constructor takes the three views from the array K
 * returns, clears their tags, and calls invalidateAll, which marks bit 8 and requests a rebind.
 * executeBindings reads and clears dirtyFlags under the instance lock, then sets the texts and the
 * root click listener. onClick, from OnClickHandler, opens ListActivityApk for the item's folder
 * when a handler is set.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk;

import java.io.File;

import app.callback.ClickListener;
import app.callback.OnClickHandler;
import app.handler.ActionHandler;
import util.PathUtils;

public final class ApkItemBinding extends Y.f_2 implements OnClickHandler {
    public static final int defaultFlag;
    public final ClickListener clickHandler;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView sizeText;
    public final TextView nameText;
    public ActionHandler handler;
    public PhotoDetails photo;

    static {
        defaultFlag = 0;
    }


    public ApkItemBinding(View itemView) {
        super(null, itemView, 0);
        // Slot 0 is the root ConstraintLayout, slot 1 the name text and slot 2 the size text, and
        // the casts below depend on that order.
        Object aobj[] = K(itemView, 3, null, null);
        this.rootLayout = (ConstraintLayout) aobj[0];
        this.sizeText = (TextView) aobj[2];
        this.nameText = (TextView) aobj[1];
        // invalidateAll at the end of the constructor overwrites this -1 with 8.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.sizeText.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(itemView);
        // Built around this binding and the value 1, and attached to the root layout during the
        // first bind that sees bit 8.
        this.clickHandler = new ClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside both masks that executeBindings tests (0b1001 and 0b1000), so one
            // invalidation refreshes both texts and reattaches the click listener.
            this.dirtyFlags = 0b1000L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long l;
        String s = null;
        String s1 = null;
        synchronized (this) {
            l = this.dirtyFlags;
            // Flags are copied and cleared inside the lock, so a bit set while the views below are
            // updated stays pending for the next pass.
            this.dirtyFlags = 0L;
        }
        PhotoDetails details = this.photo;
        long l1 = l & 0b1001L;
        if (l1 != 0) {
            if (details != null) {
                s1 = details.getName();
                s = details.getSize();
            }
            // This runs even when photo is null; s is then still null when it reaches
            // PathUtils.concat, and ")" is appended to whatever that call returns.
            s = PathUtils.concat("(", s) + ")";
        }
        if ((l & 0b1000L) != 0) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }
        if (l1 != 0) {
            TextViewBindingAdapter.setText(this.sizeText, s);
            TextViewBindingAdapter.setText(this.nameText, s1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }


    // interface method
    @Override
    public final void onClick(int id, View view) {
        PhotoDetails photoDetails;
        ActionHandler actionHandler;
        photoDetails = this.photo;
        actionHandler = this.handler;

        // Only the handler's presence is checked; the handler itself is never called, and the id
        // argument is not read.
        if (actionHandler != null) {
            // getParent drops the last path segment, so a path of /a/b/x.apk sends /a/b as the
            // "path" extra.
            File file = new File(photoDetails.getPath());
            Intent intent = new Intent(view.getContext(), ListActivityApk.class);
            intent.putExtra("type", "apk");
            intent.putExtra("path", file.getParent());
            intent.putExtra("name", photoDetails.getName());
            view.getContext().startActivity(intent);
        }
    }
}
