package host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The device's media provider (the host's part, no app logic): Robolectric's media store (FakeMediaProvider) with what
 * the system's provider adds to it. Its scanner (`scan_file`, which MediaScannerConnection and the start's `add` use)
 * enters a file with the columns a camera or a download leaves; the delete and trash requests
 * (MediaStore.createDeleteRequest/createTrashRequest) answer with the consent screen's PendingIntent, and
 * {@link #apply} does what the user allowed; trashed items are hidden from queries that do not ask for them; a row
 * follows its file when the file is renamed.
 */
final class MediaStoreProvider extends ContentProvider {
    /** The system screen that asks the user's consent, as the device's media provider names it. */
    static final String CONSENT_PACKAGE = "com.android.providers.media.module";
    static final String CONSENT_ACTIVITY = CONSENT_PACKAGE + ".PermissionActivity";

    private final ContentProvider store;
    private int requests;

    MediaStoreProvider(ContentProvider store) {
        this.store = store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder,
                        CancellationSignal signal) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), signal);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        follow();
        Bundle args = queryArgs == null ? new Bundle() : new Bundle(queryArgs);
        int trashed = args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE);
        if (trashed != MediaStore.MATCH_INCLUDE) {
            String only = MediaStore.MediaColumns.IS_TRASHED + (trashed == MediaStore.MATCH_ONLY ? "=1" : "=0");
            String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection == null ? only : "(" + selection + ") AND " + only);
        }
        // A collection holds its own kind only (images, videos, songs), as the system's provider answers; the fake
        // store keeps every kind in one table and filters none.
        int kind = kind(uri);
        if (kind >= 0) {
            String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
            String only = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + kind;
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection == null ? only : "(" + selection + ") AND " + only);
        }
        return store.query(uri, projection, args, signal);
    }

    /**
     * A file renamed through the file API (File.renameTo) keeps its row, as the device's storage layer tells the provider:
     * a row whose file is gone follows the file of its size that came into its folder without a row.
     */
    private void follow() {
        android.database.sqlite.SQLiteDatabase db = db();
        java.util.Map<String, long[]> rows = new java.util.HashMap<>();
        try (Cursor c = db.query("files", new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE},
                MediaStore.MediaColumns.DATA + " IS NOT NULL", null, null, null, null)) {
            while (c.moveToNext()) rows.put(c.getString(0), new long[]{c.getLong(1), c.getLong(2)});
        }
        for (String path : new ArrayList<>(rows.keySet())) {
            File[] near = new File(path).exists() || rows.get(path)[1] == 0 ? null : new File(path).getParentFile().listFiles();
            for (File f : near == null ? new File[0] : near) {
                if (rows.containsKey(f.getPath()) || !f.isFile() || f.length() != rows.get(path)[1]) continue;
                ContentValues moved = new ContentValues();
                moved.put(MediaStore.MediaColumns.DATA, f.getPath());
                names(moved, f.getName());
                db.update("files", moved, MediaStore.MediaColumns._ID + "=?", new String[]{String.valueOf(rows.get(path)[0])});
                rows.put(f.getPath(), rows.get(path));
                break;
            }
        }
    }

    /** The media type of a collection's items (images, video, audio), or -1 for any other URI. */
    private static int kind(Uri uri) {
        java.util.List<String> path = uri.getPathSegments();
        return path.size() < 3 || !path.get(2).equals("media") ? -1 : path.get(1).equals("images") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : path.get(1).equals("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : path.get(1).equals("audio") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO : -1;
    }

    /** The store's own table, which the scanner and the collections' kinds write (the fake store's insert drops media_type). */
    private android.database.sqlite.SQLiteDatabase db() {
        return ((com.google.common.base.Supplier<android.database.sqlite.SQLiteDatabase>) ReflectionHelpers.getField(store, "dbSupplier")).get();
    }

    @Override
    public String getType(Uri uri) {
        return store.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = store.insert(uri, values);
        int kind = kind(uri);
        if (item == null || kind < 0) return item;
        // A row inserted into a collection is of that collection's kind, dated now unless the values date it, as the
        // system's provider makes it.
        ContentValues type = new ContentValues();
        type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, kind);
        long now = System.currentTimeMillis() / 1000;
        if (!values.containsKey(MediaStore.MediaColumns.DATE_ADDED)) type.put(MediaStore.MediaColumns.DATE_ADDED, now);
        if (!values.containsKey(MediaStore.MediaColumns.DATE_MODIFIED)) type.put(MediaStore.MediaColumns.DATE_MODIFIED, now);
        // Its bucket is its folder (the store names the file and its folder where the values do not: Pictures/ for images).
        String data = path(item);
        if (data != null) bucket(type, new File(data).getParentFile());
        db().update("files", type, MediaStore.MediaColumns._ID + "=?", new String[]{item.getLastPathSegment()});
        return item;
    }

    /** A row's file name and its title (the name without its extension), as the device's scanner gives them. */
    private static void names(ContentValues row, String name) {
        int dot = name.lastIndexOf('.');
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.TITLE, dot < 0 ? name : name.substring(0, dot));
    }

    /** A row's bucket: the folder that holds its file, numbered and named as the system's provider does. */
    private static void bucket(ContentValues row, File folder) {
        row.put(MediaStore.MediaColumns.BUCKET_ID, folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.getName());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return store.update(uri, values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return store.delete(uri, selection, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return store.openFile(uri, mode);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        switch (method) {
            case "scan_file":
                out.putParcelable(Intent.EXTRA_STREAM, scan(new File(arg)));
                return out;
            case "create_delete_request":
            case "create_trash_request": {
                // The consent screen's intent carries what MediaStore.createRequest handed in.
                Intent consent = new Intent(method).setClassName(CONSENT_PACKAGE, CONSENT_ACTIVITY).putExtras(extras);
                out.putParcelable("result", PendingIntent.getActivity(getContext(), ++requests, consent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT));
                return out;
            }
            default:
                return store.call(method, arg, extras);
        }
    }

    /** The items a consent intent names. */
    static ArrayList<Uri> items(Intent consent) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = consent.getParcelableExtra("clip_data");
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        return uris;
    }

    /** What the system does once the user allows a delete or trash request: the files go (trash: for 30 days). */
    void apply(Intent consent) {
        ContentValues values = consent.getParcelableExtra("content_values");
        for (Uri uri : items(consent)) {
            if (consent.getAction().equals("create_trash_request")) {
                ContentValues trash = new ContentValues(values);
                boolean in = values.getAsInteger(MediaStore.MediaColumns.IS_TRASHED) == 1;
                trash.put(MediaStore.MediaColumns.DATE_EXPIRES, in ? System.currentTimeMillis() / 1000 + 30 * 86400 : null);
                store.update(uri, trash, null, null);
                continue;
            }
            String path = path(uri);
            // an item already gone (its file deleted and scanned) is skipped
            if (path == null) continue;
            store.delete(uri, null, null);
            new File(path).delete();
        }
        getContext().getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
    }

    private String path(Uri uri) {
        try (Cursor c = store.query(uri, new String[]{MediaStore.MediaColumns.DATA}, new Bundle(), null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * The media scanner: enters FILE (on shared storage) in the media store as a camera or a download leaves it, updates
     * its row when it is there already, drops the row of a file that is gone or hidden. Answers the item's URI.
     */
    Uri scan(File file) {
        follow();
        Uri files = MediaStore.Files.getContentUri("external");
        String path = file.getAbsolutePath();
        Uri known = null;
        try (Cursor c = store.query(files, new String[]{MediaStore.MediaColumns._ID},
                ContentResolver.createSqlQueryBundle(MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null), null)) {
            if (c != null && c.moveToFirst()) known = android.content.ContentUris.withAppendedId(files, c.getLong(0));
        }
        // A file under a hidden folder (a name starting with ".", or one holding .nomedia) is no media, as the device's
        // scanner has it.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        boolean hidden = false;
        for (File f = file.getParentFile(); f != null && f.getAbsolutePath().startsWith(root) && !hidden; f = f.getParentFile()) {
            hidden = f.getName().startsWith(".") || new File(f, ".nomedia").exists();
        }
        if (!file.isFile() || hidden) {
            if (known != null) store.delete(known, null, null);
            return null;
        }
        if (!path.startsWith(root)) return null;
        String name = file.getName();
        String folder = path.substring(root.length(), path.length() - name.length());
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (mime == null) mime = "application/octet-stream";
        int type = mime.startsWith("image/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("video/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : mime.startsWith("audio/") ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
                : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        ContentValues row = new ContentValues();
        long modified = file.lastModified();
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, modified / 1000);
        row.put(MediaStore.MediaColumns.DATE_TAKEN, modified);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, type);
        bucket(row, file.getParentFile());
        row.put(MediaStore.MediaColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL_PRIMARY);
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            if (bounds.outWidth > 0) {
                row.put(MediaStore.MediaColumns.WIDTH, bounds.outWidth);
                row.put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight);
            }
            row.put(MediaStore.MediaColumns.ORIENTATION, 0);
        } else if (type != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
            probe(file, row, type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
            // A song is music, as the device's scanner marks any audio outside ringtones, alarms and notifications.
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO) row.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        }
        // The scanner writes the store's own table: the row names the file as it is (an insert through the provider
        // would give it a new name).
        android.database.sqlite.SQLiteDatabase db = db();
        Uri uri = known;
        if (uri == null) {
            row.put(MediaStore.MediaColumns.DATA, path);
            names(row, name);
            row.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
            long id = db.insertOrThrow("files", null, row);
            uri = android.content.ContentUris.withAppendedId(type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : files, id);
        } else {
            db.update("files", row, MediaStore.MediaColumns._ID + "=?", new String[]{uri.getLastPathSegment()});
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    /** A video's or a song's duration and frame size, read as the scanner's extractor would (here: ffprobe). */
    private static void probe(File file, ContentValues row, boolean video) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=width,height",
                    "-of", "default=noprint_wrappers=1", file.getPath()).redirectErrorStream(true).start();
            for (String line : new String(p.getInputStream().readAllBytes()).split("\n")) {
                String[] kv = line.trim().split("=", 2);
                if (kv.length < 2 || kv[1].equals("N/A")) continue;
                if (kv[0].equals("duration")) row.put(MediaStore.MediaColumns.DURATION, (long) (Double.parseDouble(kv[1]) * 1000));
                else if (video && kv[0].equals("width")) row.put(MediaStore.MediaColumns.WIDTH, Integer.parseInt(kv[1]));
                else if (video && kv[0].equals("height")) row.put(MediaStore.MediaColumns.HEIGHT, Integer.parseInt(kv[1]));
            }
            p.waitFor();
        } catch (Exception noProbe) {
            // no ffprobe on this machine: the row goes without a duration
        }
    }

    /** Puts itself in front of Robolectric's media store, for every caller of the "media" authority. */
    static MediaStoreProvider install(Context context) {
        ContentProvider store = org.robolectric.shadows.ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        MediaStoreProvider provider = new MediaStoreProvider(store);
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        info.packageName = CONSENT_PACKAGE;
        provider.attachInfo(context, info);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider);
        return provider;
    }
}
