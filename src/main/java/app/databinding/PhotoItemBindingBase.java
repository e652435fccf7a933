/*
 * Abstract base that holds the views of a photo item row (two images, an info layout, the root
 * layout and two text views) and the PhotoDetails value a subclass binds into them. Each view
 * field is final and set once in the constructor; only photoDetails can change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoItemBindingBase extends Y.f_2 {

    public static final int UNSET_ID = 0;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final LinearLayout layoutInfo;

    public final RelativeLayout layoutRoot;

    public final TextView textName;

    public final TextView textSize;

    /**
     * Plain field: writing it sets no dirty flag, so the views change only after a later
     * invalidateAll and rebind.
     */
    public PhotoDetails photoDetails;

    public PhotoItemBindingBase(DataBindingComponent bindingComponent, View root, ImageView imageFirst, ImageView imageSecond, LinearLayout layoutInfo, RelativeLayout layoutRoot, TextView textName, TextView textSize) {
        super(bindingComponent, root, UNSET_ID);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.textName = textName;
        this.textSize = textSize;
    }
}
