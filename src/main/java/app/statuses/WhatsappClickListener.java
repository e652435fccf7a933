/*
 * Click handler for the standard variant: it first records the label "whatsapp" with
 * ChooseWhatsapp, then shows the statuses under the same "whatsapp" key.
 */
package app.statuses;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.ChooseWhatsapp;

public final class WhatsappClickListener implements View.OnClickListener {
    public final ChooseWhatsapp activity;

    public WhatsappClickListener(ChooseWhatsapp chooseWhatsapp) {
        this.activity = chooseWhatsapp;
    }

    @Override
    public void onClick(View view) {
        ChooseWhatsapp.recordChoice(this.activity, "whatsapp");
        ChooseWhatsapp.showStatuses(this.activity, "whatsapp");
    }
}
