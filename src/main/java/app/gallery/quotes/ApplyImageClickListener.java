/*
 * Copies the typography dialog's preview bitmap into the quote screen's overlay and tints it with
 * the chosen color. It then switches which layouts are visible, locks two controls and closes the
 * dialog.
 */
package app.gallery.quotes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

// Shows the dialog's preview bitmap tinted with the selected color on the quote screen
public final class ApplyImageClickListener implements View.OnClickListener{



    public ApplyImageClickListener(TypographyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the preview to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) dialog.binding.right_image.getDrawable()).getBitmap();
        // When no color has been picked yet, white is used and written back to the dialog, so
        // later reads see it too.
        if (dialog.selectedColor == null) {
            dialog.selectedColor = "#ffffff";
        }
        QuotesActivity activity = dialog.activity;
        String color = dialog.selectedColor;
        activity.binding.overlayImage.setImageBitmap(bitmap);
        // SRC_IN keeps the bitmap's alpha but replaces its colors, so the overlay shows the shape
        // filled solid with the chosen color.
        activity.binding.overlayImage.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN);
        activity.binding.overlayImage.setVisibility(View.VISIBLE);
        activity.binding.bodyLayout.setVisibility(View.VISIBLE);
        activity.binding.contentView.setVisibility(View.GONE);
        // Both controls are disabled and dimmed to 60% opacity as a visual cue.
        activity.binding.primaryControl.setEnabled(false);
        activity.binding.secondaryControl.setEnabled(false);
        activity.binding.primaryControl.setAlpha(0.6F);
        activity.binding.secondaryControl.setAlpha(0.6F);
        dialog.dismiss();
    }

    public final TypographyDialog dialog;
}
