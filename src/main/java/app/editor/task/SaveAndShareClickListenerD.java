/*
 * Click listener that delegates every click and its view to SaveAndShareActivity.onClick, so the
 * activity's handler chooses the action for each view.
 */
package app.editor.task;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SaveAndShareActivity;

public final class SaveAndShareClickListenerD implements View.OnClickListener {

    public final SaveAndShareActivity activity;

    public SaveAndShareClickListenerD(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
