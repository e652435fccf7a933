/*
 * Click handler for the business variant: it first records the label "Whatsapp Bussiness" with
 * ChooseWhatsapp, then shows the statuses for the "Bussiness" key.
 */
package app.statuses;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.ChooseWhatsapp;

public final class BusinessClickListener implements View.OnClickListener {
    public final ChooseWhatsapp activity;

    public BusinessClickListener(ChooseWhatsapp chooseWhatsapp) {
        this.activity = chooseWhatsapp;
    }

    @Override
    public void onClick(View view) {
        ChooseWhatsapp.recordChoice(this.activity, "Whatsapp Bussiness");
        ChooseWhatsapp.showStatuses(this.activity, "Bussiness");
    }
}
