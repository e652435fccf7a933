package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.secret.album.video.status.maker.R;

/** View binding of the included toolbar (layout toolbar_back): the back image and the title. */
public final class ToolbarBinding implements ViewBinding {
    private final View rootView;
    public final ImageView backImage;
    public final TextView titleText;

    public ToolbarBinding(View rootView, ImageView backImage, TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        int id = R.id.indicator;
        ImageView backImage = rootView.findViewById(id);
        if (backImage != null) {
            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText != null) {
                return new ToolbarBinding(rootView, backImage, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
