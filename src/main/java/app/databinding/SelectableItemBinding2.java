/*
 * Abstract base for selectable rows that holds a CheckBox and a title view as final fields. It
 * also has two public fields, the row's PhotoDetails and its view holder, which subclasses such as
 * PhotoItemBinding2 read when binding and when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.diff.DataBindingViewHolder;

public abstract class SelectableItemBinding2 extends Y.f_2 {
    public static final int NEUTRAL_VALUE;
    /**
     * Can be null, and in that case PhotoItemBinding2.onClick skips the model update.
     */
    public DataBindingViewHolder selectedList;
    public PhotoDetails selectedData;
    public final CheckBox itemImage;
    public final TextView videoTitle;

    static {
        NEUTRAL_VALUE = 0;
    }

    public SelectableItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, CheckBox itemImage, TextView videoTitle) {
        super(_bindingComponent, _root, 0);
        this.itemImage = itemImage;
        this.videoTitle = videoTitle;
    }
}
