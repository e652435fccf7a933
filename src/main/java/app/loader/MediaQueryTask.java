package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.hide.media.HideMediaFragment;
import app.util.wrapper.ItemWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the folders (MediaStore buckets) that hold images (kind 1) or videos (kind 0), newest
 * first, one entry per bucket with its newest file as thumbnail, and hands them to the hide
 * picker.
 */
public final class MediaQueryTask extends AsyncTask<Void, Void, List> {
    public final int kind;
    public final HideMediaFragment fragment;
    public final Context context;

    public MediaQueryTask(int kind, HideMediaFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected final List doInBackground(Void... voids) {
        Uri uri = this.kind == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"bucket_id", "bucket_display_name", "_data"};
        ArrayList buckets = new ArrayList();
        HashSet<String> seen = new HashSet<>();
        Cursor cursor = this.context.getContentResolver().query(uri, projection, null, null, "date_added DESC");
        if (cursor == null) {
            return buckets;
        }
        try {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(0);
                if (bucketId != null && seen.add(bucketId)) {
                    ItemWrapper bucket = new ItemWrapper();
                    bucket.id = bucketId;
                    bucket.bucketId = bucketId;
                    bucket.title = cursor.getString(1);
                    bucket.thumbnailPath = cursor.getString(2);
                    buckets.add(bucket);
                }
            }
        } finally {
            cursor.close();
        }
        return buckets;
    }

    @Override
    protected final void onPostExecute(List buckets) {
        this.fragment.onMediaLoaded(buckets);
    }
}
