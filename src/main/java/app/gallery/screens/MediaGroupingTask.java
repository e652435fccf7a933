/*
 * Runs as a Kotlin coroutine body for PhotosFragment. It queries the MediaStore files table for
 * images (media_type 1) and videos (media_type 3), sorted by date_modified descending, and cuts
 * the rows into consecutive runs that format to the same day. The result is a LinkedHashMap from a
 * "dd MMMM yyyy" string to the list of items built by MediaHelper.photoFromCursor. invoke makes a
 * fresh instance through create and then runs invokeSuspend, so each call starts with no leftover
 * state.
 */
package app.gallery.screens;

import kotlin.jvm.functions.Function2;
import app.photo.task.Preconditions;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public final class MediaGroupingTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PhotosFragment fragment;

    public MediaGroupingTask(PhotosFragment photosFragment, Continuation continuation) {
        // Arity 2 matches the Function2 interface implemented here.
        super(2, continuation);
        this.fragment = photosFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaGroupingTask(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MediaGroupingTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Groups all photos and videos by their modification day, newest first.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        String date;
        Preconditions.throwOnFailure(result);
        Context context = this.fragment.requireContext();
        // The item's name is its file's (the viewer's title, what rename changes).
        String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME, "_data", MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE, "_id"};
        ArrayList group = new ArrayList();
        // Insertion order is kept, so days come out newest first, as the query sorts them.
        LinkedHashMap groups = new LinkedHashMap();
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "media_type=1 OR media_type=3", null, "date_modified DESC");
        // A null or empty cursor skips grouping and returns an empty map.
        if (cursor != null && cursor.getCount() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            Date time = Calendar.getInstance().getTime();
            Object currentDate = time;
            cursor.moveToFirst();
            try {
                // date_modified is stored in seconds, so it is multiplied by 1000 to give the
                // millisecond value the formatter expects. A first row that fails to parse is
                // filed under today's date.
                currentDate = dateFormat.format(Long.valueOf(Long.parseLong(cursor.getString(cursor.getColumnIndex(projection[4]))) * 1000L));
            } catch (NumberFormatException e) {
                currentDate = dateFormat.format(time);
            }
            // moveToFirst already sits on the first row, so that row is added here and the loop
            // starts from the second.
            group.add(MediaHelper.photoFromCursor(cursor, projection));
            while (cursor.moveToNext()) {
                try {
                    date = dateFormat.format(Long.valueOf(Long.parseLong(cursor.getString(cursor.getColumnIndex(projection[4]))) * 1000L));
                } catch (NumberFormatException e) {
                    // A later row that fails to parse gets an empty key, which never equals a
                    // formatted date, so it opens its own group.
                    date = "";
                }
                if (date.equals(currentDate)) {
                    group.add(MediaHelper.photoFromCursor(cursor, projection));
                } else {
                    // A new day closes the current run. For rows on days A, A, B, the map holds A
                    // with two items when B arrives, and B starts a new list.
                    groups.put(currentDate, group);
                    group = new ArrayList();
                    group.add(MediaHelper.photoFromCursor(cursor, projection));
                    currentDate = date;
                }
            }
            // The loop only stores a run when the day changes, so the last run is written here.
            groups.put(currentDate, group);
        }
        if (cursor != null) {
            cursor.close();
        }
        return groups;
    }
}
