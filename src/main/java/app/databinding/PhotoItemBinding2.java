/*
 * Binds one selectable photo row: a CheckBox, a thumbnail and two text views, all filled from the
 * PhotoDetails in selectedData. On bit 1 or 8, E() copies the item's selected state into the
 * CheckBox, loads the thumbnail from its path, and hands the full path and the bare file name to
 * the two text views. On bit 8 it also attaches the click listener. onClick flips the item's
 * selected flag and writes the item back into MediaAdapter.photos at the row's adapter position,
 * using the holder in selectedList.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ClickListener;
import app.callback.OnClickHandler;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import app.diff.DataBindingViewHolder;
import app.diff.MediaAdapter;
import app.gallery2.ImageLoader;

public final class PhotoItemBinding2 extends SelectableItemBinding2 implements OnClickHandler {
    public final ClickListener mTitleHandlerOnClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;
    public final ImageView videoThumbnail;
    public final TextView videoTitle2;
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public PhotoItemBinding2(View root) {
        this(root, Y.f_2.K(root, 8, null, VIEW_ID_MAP));
    }

    private PhotoItemBinding2(View root, Object[] bindings) {
        super(null, root, (CheckBox) bindings[4], (TextView) bindings[2]);
        this.itemImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.videoThumbnail = imageView;
        imageView.setTag(null);
        this.videoTitle2 = (TextView) bindings[3];
        this.videoTitle2.setTag(null);
        this.videoTitle.setTag(null);
        N(root);
        // Created before I() runs, so the bit-8 pass in E() can attach it.
        this.mTitleHandlerOnClickAndroidViewViewOnClickListener = new ClickListener(this, 1);
        I();
    }

    static {
        VIEW_ID_MAP.put(2131362479, 5);
        VIEW_ID_MAP.put(2131362480, 6);
        VIEW_ID_MAP.put(2131362143, 7);
    }

    @Override
    public final void E() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhotoDetails selectable = this.selectedData;
        boolean selected = false;
        String path = null;
        String fileName = null;
        // Bit 8 comes from I(); with both bits clear, path and fileName stay null and no view is
        // touched.
        if ((j & 9) != 0) {
            if (selectable != null) {
                selected = selectable.isSelected();
                path = selectable.getPath();
            }
            // the file name is the part after the last slash
            if (path != null) {
                // With no slash, lastIndexOf gives -1 and the name is the whole path; for example,
                // "/dcim/a.jpg" gives "a.jpg", and a path that ends in a slash gives an empty
                // name.
                int indexOfLastSlash = path.lastIndexOf("/");
                fileName = path.substring(indexOfLastSlash + 1, path.length());
            }
        }
        if ((j & 9) != 0) {
            CompoundButton button = this.itemImage;
            // Writes to the box only when its state differs, so an unchanged row does not set it
            // again.
            if (button.isChecked() != selected) {
                button.setChecked(selected);
            }
            // A null selectedData leaves path null, and that null is passed on to the loader and
            // to both text views as it is.
            ImageLoader.loadImage(this.videoThumbnail, path);
            u6.l.s(this.videoTitle2, path);
            u6.l.s(this.videoTitle, fileName);
        }
        if ((j & 8) != 0) {
            // The listener goes on the CheckBox itself, not on the row layout.
            this.itemImage.setOnClickListener(this.mTitleHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void onClick(int _handlerArg, View _androidViewView) {
        boolean selectedDataJavaLangObjectNull = false;
        PhotoDetails selectable = this.selectedData;
        DataBindingViewHolder viewParent = this.selectedList;
        // With no holder set, the click leaves the model untouched.
        if (viewParent != null) {
            if (!selectable.isSelected()) {
                selectedDataJavaLangObjectNull = true;
            }
            // Flips the flag (false becomes true, true becomes false) and stores the same object
            // back at the row's position so the shared list sees the new state; no dirty bit is
            // set here.
            selectable.setSelected(selectedDataJavaLangObjectNull);
            MediaAdapter.photos.set(viewParent.getAdapterPosition(), selectable);
        }
    }
}
