package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel;

import java.io.File;

/**
 * The status features' shared state and actions: the online video status being shown (current)
 * and the one last tapped (selectedVideo), the folder saved statuses go to, the status grids'
 * layout, and sharing or reposting a status to WhatsApp, from a content URI or a file.
 */
public final class CurrentVideoHolder {
    public static final String AUTHORITY = "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider";
    public static final String WHATSAPP = "com.whatsapp";

    public static VideoviewModel current;
    public static VideoviewModel selectedVideo;
    public static final File saveDirectory = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gallery2022/Status Saver");

    private CurrentVideoHolder() {
    }

    /** The status grids show three columns. */
    public static void prepare(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
    }

    public static void shareImageUri(Context context, Uri uri) {
        share(context, uri, "image/*", null);
    }

    public static void shareVideoUri(Context context, Uri uri) {
        share(context, uri, "video/*", null);
    }

    public static void shareImageFile(Context context, String path) {
        share(context, FileProvider.getUriForFile(context, AUTHORITY, new File(path)), "image/*", null);
    }

    public static void shareVideoFile(Context context, String path) {
        share(context, FileProvider.getUriForFile(context, AUTHORITY, new File(path)), "video/*", null);
    }

    /**
     * Posts a status again through WhatsApp. source is a content URI ("uri") or a file path
     * ("file").
     */
    public static void repost(Context context, String source, boolean isVideo, String sourceType) {
        Uri uri = "uri".equals(sourceType)
                ? Uri.parse(source)
                : FileProvider.getUriForFile(context, AUTHORITY, new File(source));
        share(context, uri, isVideo ? "video/*" : "image/*", WHATSAPP);
    }

    private static void share(Context context, Uri uri, String type, String targetPackage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (targetPackage != null) {
            intent.setPackage(targetPackage);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
