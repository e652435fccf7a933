package clicks;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SettingsActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity;

import java.io.File;

/**
 * The buttons of the saved-video screen: 0 back, 1 leave the app, 2 share the video, 3 delete it,
 * 4 add it to the gallery, 5 open the settings.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final SaveVideoFileActivity activity;
    public final int action;

    public VideoClickListener(SaveVideoFileActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SaveVideoFileActivity activity = this.activity;
        switch (action) {
            case 0:
                SaveVideoFileActivity.callSuperBackPressed(activity);
                return;
            case 1:
                activity.finishAffinity();
                return;
            case 2: {
                Uri uri = FileProvider.getUriForFile(activity,
                        "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider",
                        new File(activity.videoUrl));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, "Share video"));
                return;
            }
            case 3: {
                File file = new File(activity.videoUrl);
                if (file.delete()) {
                    MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
                    Toast.makeText(activity, "Video deleted", Toast.LENGTH_SHORT).show();
                }
                activity.finish();
                return;
            }
            case 4:
                MediaScannerConnection.scanFile(activity, new String[]{activity.videoUrl}, new String[]{"video/mp4"}, null);
                Toast.makeText(activity, "Video saved in Gallery", Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
        }
    }
}
