/*
 * Click handler that opens BillingActivity from a WhatsappActivity.
 */
package app.statuses;

import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.WhatsappActivity;

public final class BillingClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public BillingClickListener(WhatsappActivity whatsappActivity) {
        this.activity = whatsappActivity;
    }

    @Override
    public void onClick(View view) {
        WhatsappActivity whatsappActivity = this.activity;
        // The Intent is built from the activity's context field rather than the activity itself,
        // while startActivity is called on the activity, so that field must be set before any
        // click.
        WhatsappActivity context = whatsappActivity.context;
        whatsappActivity.startActivity(new Intent(context, BillingActivity.class));
    }
}
