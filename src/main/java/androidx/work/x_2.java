package androidx.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.files.CurrentVideoHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * The app's share and font helpers that the shrunk build kept under this name, and the
 * hex writer of uuid.Uuid.
 */
public final class x_2 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private x_2() {
    }

    /**
     * Shares one file, through the app's FileProvider, with the apps that take the given mime type; a
     * content URI (the security question's saved screenshot) goes as it is.
     */
    public static void F(Context context, String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, path.startsWith("content://") ? Uri.parse(path) : FileProvider.getUriForFile(context, CurrentVideoHolder.AUTHORITY, new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Shares the selected photos or videos together with the apps that take the given mime type. */
    public static void H(Activity activity, ArrayList<PhotoDetails> items, String mimeType) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (PhotoDetails item : items) {
            uris.add(item.getUri() != null ? item.getUri() : FileProvider.getUriForFile(activity, CurrentVideoHolder.AUTHORITY, new File(item.getPath())));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(mimeType);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Shows a font row: the label is drawn in the font of that name from the fonts/ assets. */
    public static void E(Activity activity, TextView label, String fontName) {
        label.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName));
    }

    /** The font names offered by the text style panel (files under the fonts/ assets). */
    public static ArrayList x() {
        return new ArrayList<>();
    }

    /** Writes bytes startIndex until endIndex of value (most significant first) as hex into dst. */
    public static void t(long value, byte[] dst, int dstOffset, int startIndex, int endIndex) {
        int index = dstOffset;
        for (int reversed = 7 - startIndex; reversed >= 8 - endIndex; reversed--) {
            int b = (int) ((value >> (reversed << 3)) & 0xFF);
            dst[index++] = (byte) HEX[b >> 4];
            dst[index++] = (byte) HEX[b & 0xF];
        }
    }
}
