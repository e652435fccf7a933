/*
 * Click handler for the GB variant: it first records the label "whatsapp GB" with ChooseWhatsapp,
 * then shows the statuses under the "GB" key.
 */
package app.statuses;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.ChooseWhatsapp;

public final class GbClickListener implements View.OnClickListener {
    public final ChooseWhatsapp activity;

    public GbClickListener(ChooseWhatsapp chooseWhatsapp) {
        this.activity = chooseWhatsapp;
    }

    @Override
    public void onClick(View view) {
        ChooseWhatsapp.recordChoice(this.activity, "whatsapp GB");
        ChooseWhatsapp.showStatuses(this.activity, "GB");
    }
}
