package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.collections.CollectionsKt;

/**
 * Shared helpers: the document-provider queries of the status folder check, the emoji font's
 * metadata list, and the stdlib's index-overflow error.
 */
public final class DocumentUtils {

    private DocumentUtils() {
    }

    /** Closes without reporting a checked failure; a runtime failure still propagates. */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /** The document's MIME type as its provider reports it, or null when it can't be read. */
    public static String getMimeType(Context context, Uri documentUri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(documentUri,
                    new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /** Reads the emoji metadata list of a font file mapped into memory. */
    public static flatbuffer.MetadataList readMetadata(ByteBuffer buffer) throws IOException {
        MetadataList list = MetadataRepo.create(Typeface.DEFAULT, buffer).getMetadataList();
        ByteBuffer bb = list.getByteBuffer();
        return new flatbuffer.MetadataList(bb, bb.getInt(bb.position()) + bb.position());
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * Writes the photo editor's result as a JPEG under Pictures/<app name> (where the editor saves)
     * and returns the file; null when it could not be written.
     */
    public static java.io.File saveBitmap(android.graphics.Bitmap bitmap) {
        java.io.File dir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES),
                com.bramerel.gallery.secret.album.video.status.maker.PhotoApp.instance.getString(
                        com.bramerel.gallery.secret.album.video.status.maker.R.string.app_name));
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
