/*
 * Packs many small roles into one class. An int kind, chosen by the constructor, decides what the
 * two untyped fields value and extra hold and which branch the shared callbacks onDismissed,
 * onShown, onFailed and toString take. Depending on how it is built, it is a registry of named
 * buckets, a Gson body converter, a call adapter, a digest-based key hasher with an LruCache and a
 * pool, a work result publisher, a MediaStore album loader, a billing event logger or a pair of
 * HTTP contexts. Each method casts the fields to its own role's types, so it must be called on an
 * instance built for that role.
 */
package app.photo.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.t_2;
import androidx.work.w_2;

import album.Album;
import body.BodyReader;
import body.MediaType;
import body.ResponseBody;
import callback.AdCallback;
import data.BillingTransport;
import data.SqlQuery;
import digest.DigestContainer;
import encoding.LogTransformer;
import engine.ObjectPool;
import factory.ObjectFactory;
import future.SettableFuture;
import gallery.AlbumScreen;
import holder.Ref;
import http.Call;
import http.CallAdapter;
import http.Converter;
import http.ExecutorCallbackCall;
import key.CacheKey;
import loaders.LoaderCallbacks;
import app.passcode.LoadingAdDialog;
import media.AlbumCursorLoader;
import pools.FactoryPools;
import protocol.HttpContext;
import registry.RegistryEntry;
import solver.GoalRow;
import solver.SolverVariable;
import solver.StringBuilders;
import app.splash.SplashAdViewModel;
import state.OperationState;
import app.ads.AdStatus;
import support.Hex;
import support.LruCache;
import text.Charsets;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import billinglog.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import billinglog.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import billinglog.zzfy;
import billinglog.zzfz;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.VideoEditorActivity;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class MultiTaskHolder implements CallAdapter, Converter, AdCallback, w_2, HttpContext, LoaderCallbacks {
    /**
     * Fixed at construction. Dedicated constructors set 15 for billing, 14 for a goal row, 11 for
     * HTTP contexts, 4 for the video player and 0 for work tags; the int-taking constructors use
     * the caller's value.
     */
    public final int kind;
    public Object value;
    public Object extra;

    /**
     * Kind 6 pairs a MutableLiveData with a SettableFuture, kind 8 starts an empty bucket list and
     * map, and kind 9 leaves both fields null. Every other kind gets an LruCache sized 1000 and a
     * FactoryPools pool created with 10, for getKeyHash.
     */
    public MultiTaskHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.value = new MutableLiveData();
                this.extra = new SettableFuture();
                // Must come after both fields are assigned, since dispatchWorkResult writes to the
                // LiveData and the future.
                dispatchWorkResult(w_2.v);
                return;
            case 8:
                this.value = new ArrayList();
                this.extra = new HashMap();
                return;
            case 9:
                return;
            default:
                this.value = new LruCache(1000L);
                this.extra = FactoryPools.create(10, new ObjectFactory(21));
                return;
        }
    }

    private void doNothingL() {
    }

    private void doNothingN() {
    }

    private void doNothingO() {
    }

    private void doNothingP() {
    }

    private void doNothingQ() {
    }

    @Override
    public void onDismissed() {
        // Kind 5 shows the ProgressVideoActivity result for the path in value, kind 7 updates the
        // splash ad state, and kind 10 closes the loading dialog and the editor. Any other kind
        // opens the puzzle result for the path.
        switch (this.kind) {
            case 5: {
                int requestCode = ProgressVideoActivity.requestCode;
                ((ProgressVideoActivity) this.extra).showResult((String) this.value);
                return;
            }
            case 7: {
                SplashAdViewModel manager = (SplashAdViewModel) this.value;
                // The status is set first, whether or not a splash ad is ready to be shown.
                manager.getAdResult().setValue(AdStatus.INSTANCE);
                if (manager.getSplashAdLoader().isAdReady()) {
                    manager.showSplashAd((Activity) this.extra);
                }
                return;
            }
            case 10: {
                Dialog dialog = (LoadingAdDialog) this.extra;
                // dismiss runs only while the dialog is showing; the editor is finished either
                // way.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ((VideoEditorActivity) this.value).finish();
                return;
            }
            default: {
                PuzzleViewActivity puzzleInstance = PuzzleViewActivity.instance;
                ((PuzzleViewActivity) this.extra).openResult((String) this.value);
                return;
            }
        }
    }

    /**
     * Writes only to the local context in value; the defaults in extra are left as they are.
     */
    @Override
    public void setAttribute(Object obj, String str) {
        ((HttpContext) this.value).setAttribute(obj, str);
    }

    /**
     * Returns the entry list for a bucket, creating it on first use. The bucket name is appended
     * to the ordered list only once, so buckets keep first-use order.
     */
    public synchronized List getOrAddBucket(String bucket) {
        if (!((ArrayList) this.value).contains(bucket)) {
            ((ArrayList) this.value).add(bucket);
        }
        List list = (List) ((HashMap) this.extra).get(bucket);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.extra).put(bucket, list);
        }
        return list;
    }

    /**
     * Walks buckets in registration order and collects a resource class when the entry's data
     * class is dataClass or a supertype of it, and its resource class is resourceClass or a
     * subtype. For example, a query for (FileInputStream, Object) matches an entry registered for
     * InputStream. Duplicate classes keep their first position.
     */
    public synchronized ArrayList findResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.value).iterator();
        while (it.hasNext()) {
            List list = (List) ((HashMap) this.extra).get((String) it.next());
            // A bucket name with no list is skipped.
            if (list != null) {
                for (RegistryEntry entry : (List<RegistryEntry>) list) {
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public Object convert(Object obj) throws java.io.IOException {
        ResponseBody body = (ResponseBody) obj;
        BodyReader reader = body.reader;
        // The reader is built once per body and stored on it. It uses the charset declared in the
        // content type, or Charsets.DEFAULT when none is declared.
        if (reader == null) {
            MediaType contentType = body.contentType();
            Charset charset = Charsets.DEFAULT;
            if (contentType != null) {
                Charset declared = contentType.charset(charset);
                if (declared != null) {
                    charset = declared;
                }
            }
            reader = new BodyReader(body.source(), charset);
            body.reader = reader;
        }
        JsonReader newJsonReader = ((Gson) this.value).newJsonReader(reader);
        try {
            Object read = ((TypeAdapter) this.extra).read(newJsonReader);
            // Trailing content after the first value is rejected: "{}{}" throws JsonIOException
            // even though the first object was read.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed whether reading succeeds or throws.
            body.close();
        }
    }

    @Override
    public Type getType() {
        // In the call-adapter role, value holds the response type.
        return (Type) this.value;
    }

    /**
     * Returns the hex form of the key's message digest, checking the LruCache first. On a miss, a
     * digest container is borrowed from the pool in extra and given back in finally.
     */
    public String getKeyHash(CacheKey key) {
        String str;
        // The cache is locked only around get and put, not while hashing, so two threads may hash
        // the same key at once; both get the same string.
        synchronized (((LruCache) this.value)) {
            str = (String) ((LruCache) this.value).get(key);
        }
        if (str == null) {
            DigestContainer container = (DigestContainer) ((ObjectPool) this.extra).acquire();
            try {
                key.updateDigest(container.messageDigest);
                byte[] digest = container.messageDigest.digest();
                char[] buffer = Hex.BUFFER;
                // Hex.BUFFER is one shared array, so it stays locked from the first write until it
                // is copied into a new String.
                synchronized (buffer) {
                    for (int i = 0; i < digest.length; i++) {
                        byte value = digest[i];
                        int index = i * 2;
                        char[] digits = Hex.DIGITS;
                        // Each byte becomes two characters, high nibble first. Byte 0xA7 gives
                        // DIGITS[10] then DIGITS[7]; masking with 0xff keeps negative bytes from
                        // sign-extending.
                        buffer[index] = digits[(value & 0xff) >>> 4];
                        buffer[index + 1] = digits[value & 0xf];
                    }
                    str = new String(buffer);
                }
            } finally {
                ((ObjectPool) this.extra).release(container);
            }
        }
        synchronized (((LruCache) this.value)) {
            ((LruCache) this.value).put(key, str);
        }
        return str;
    }

    @Override
    public void onShown() {
        // Only kind 10 acts: it dismisses the loading dialog if it is showing.
        switch (this.kind) {
            case 5:
                return;
            case 10:
                Dialog dialog = (LoadingAdDialog) this.extra;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public ArrayList getTags(String workSpecId) {
        // Returns each distinct tag of one work spec once. A null id binds SQL NULL and yields an
        // empty list, since "=" never matches NULL.
        SqlQuery query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.value;
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(query, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL tag is kept in the list as null.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object adapt(Call call) {
        Executor executor = (Executor) this.extra;
        // With no executor in extra, the call is returned unchanged; with one, the call is wrapped
        // together with that executor.
        return executor != null ? new ExecutorCallbackCall(executor, call) : call;
    }

    @Override
    public void onFailed() {
        // Kind 5 and the default branch act as in onDismissed, and kind 10 finishes the editor
        // without touching the dialog.
        switch (this.kind) {
            case 5: {
                int requestCode = ProgressVideoActivity.requestCode;
                ((ProgressVideoActivity) this.extra).showResult((String) this.value);
                return;
            }
            case 10:
                ((VideoEditorActivity) this.value).finish();
                return;
            default: {
                PuzzleViewActivity puzzleInstance = PuzzleViewActivity.instance;
                ((PuzzleViewActivity) this.extra).openResult((String) this.value);
                return;
            }
        }
    }

    /**
     * Looks the view up in the VideoPlayerActivity held in value and keeps it in extra, where
     * setTextSafe reads it.
     */
    public void findView(int id) {
        this.extra = ((VideoPlayerActivity) this.value).findViewById(id);
    }

    /**
     * Every result is posted to the LiveData. A v_2 result completes the future with itself, and a
     * t_2 result fails it with t_2.a; any other type leaves the future pending.
     */
    public void dispatchWorkResult(OperationState workResult) {
        ((MutableLiveData) this.value).postValue(workResult);
        if (workResult instanceof androidx.work.v_2) {
            ((SettableFuture) this.extra).set((androidx.work.v_2) workResult);
            return;
        }
        if (workResult instanceof t_2) {
            ((SettableFuture) this.extra).setException(((t_2) workResult).a);
        }
    }

    @Override
    public void onLoaded() {
        int kind = this.kind;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle bundle) {
        // SHOW_GIF defaults to false when absent. The extra placeholder is appended only together
        // with the extra argument, so placeholders and arguments stay equal: 3 without GIF, 4 with
        // it.
        boolean showGif = bundle.getBoolean("SHOW_GIF", false);
        CursorLoader loader = new AlbumCursorLoader((FragmentActivity) this.value);
        loader.setProjection(new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "date_added", "_size"});
        loader.setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        loader.setSortOrder("date_added DESC");
        // Only the listed MIME types are selected from external images, newest first.
        loader.setSelection("mime_type=? or mime_type=? or mime_type=? " + (showGif ? "or mime_type=?" : ""));
        loader.setSelectionArgs(showGif ? new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"} : new String[]{"image/jpeg", "image/png", "image/jpg"});
        return loader;
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        Cursor cursor = (Cursor) obj;
        // A null cursor leaves the screen unchanged.
        if (cursor != null) {
            ArrayList arrayList = new ArrayList();
            Album allAlbum = new Album();
            allAlbum.name = ((FragmentActivity) this.value).getString(2131886131);
            allAlbum.bucketId = "ALL";
            if (cursor.moveToFirst()) {
                do {
                    int imageId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // Rows whose size is below 1 are left out of every album, including ALL.
                    if (cursor.getInt(cursor.getColumnIndexOrThrow("_size")) >= 1) {
                        Album album = new Album();
                        album.bucketId = bucketId;
                        album.name = bucketName;
                        // A fresh Album is built per row and matched through Album's equals. The
                        // first row of a bucket sets its cover, and later rows add to the album
                        // already in the list.
                        if (!arrayList.contains(album)) {
                            album.coverPath = path;
                            album.addImage(imageId, path);
                            cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            arrayList.add(album);
                        } else {
                            ((Album) arrayList.get(arrayList.indexOf(album))).addImage(imageId, path);
                        }
                        allAlbum.addImage(imageId, path);
                    }
                } while (cursor.moveToNext());
            }
            // The ALL cover is its first image, which is the newest because the loader sorts by
            // date_added descending.
            if (allAlbum.getImages().size() > 0) {
                allAlbum.coverPath = (String) allAlbum.getImages().get(0);
            }
            // Buckets are sorted by Album's own ordering before ALL is inserted at index 0, so ALL
            // always stays first.
            Collections.sort(arrayList);
            arrayList.add(0, allAlbum);
            // extra holds a Ref to the album screen, whose list is replaced in place before both
            // adapters are notified and the screen refreshes.
            AlbumScreen screen = (AlbumScreen) ((Ref) this.extra).value;
            screen.albums.clear();
            screen.albums.addAll(arrayList);
            screen.albumAdapter.notifyDataSetChanged();
            screen.mediaAdapter.notifyDataSetChanged();
            screen.refresh();
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Sends the code and data to the Messenger in value, with arg1 fixed at 1 and replies directed
     * to the given messenger. Messenger.send throws RemoteException when the target no longer
     * exists.
     */
    public void sendMessage(int what, Bundle bundle, Messenger messenger) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = what;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = messenger;
        ((Messenger) this.value).send(obtain);
    }

    public void setTextSafe(String text) {
        View view = (View) this.extra;
        // The instanceof test also excludes null, so nothing happens unless findView found a
        // TextView.
        if (view != null && (view instanceof TextView)) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Combines the optional details in value with the event and sends the record through the
     * transport in extra. Any Throwable is caught and logged, so logging never throws to the
     * caller.
     */
    public void logBillingEvent(zzfb event) {
        try {
            zzfy zzv = zzfz.zzv();
            zzfm details = (zzfm) this.value;
            if (details != null) {
                zzv.zzk(details);
            }
            zzv.zzi(event);
            ((BillingTransport) this.extra).send((zzfz) zzv.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public String toString() {
        // Kind 11 prints both contexts, and kind 14 prints the nine strengths of the variable in
        // value followed by the variable. With a null variable, kind 14 prints "[ ] null".
        switch (this.kind) {
            case 11:
                return "[local: " + ((HttpContext) this.value) + "defaults: " + ((HttpContext) this.extra) + "]";
            case 14: {
                SolverVariable variable = (SolverVariable) this.value;
                String str = "[ ";
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder builder = StringBuilders.of(str);
                        builder.append(((SolverVariable) this.value).strengths[i]);
                        builder.append(" ");
                        str = builder.toString();
                    }
                }
                StringBuilder result = StringBuilders.concat(str, "] ");
                result.append((SolverVariable) this.value);
                return result.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Like logBillingEvent, but the event is set with zzj instead of zzi.
     */
    public void logBillingEventFlow(zzff event) {
        try {
            zzfy zzv = zzfz.zzv();
            zzfm details = (zzfm) this.value;
            if (details != null) {
                zzv.zzk(details);
            }
            zzv.zzj(event);
            ((BillingTransport) this.extra).send((zzfz) zzv.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * If initializing the transport runtime or creating the transport throws, the transport is
     * marked failed and the holder is still built.
     */
    public MultiTaskHolder(Context context, zzfm details) {
        this.kind = 15;
        BillingTransport billingTransport = new BillingTransport();
        try {
            TransportRuntime.initialize(context);
            billingTransport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzfz.class, Encoding.of("proto"), LogTransformer.INSTANCE);
        } catch (Throwable unused) {
            billingTransport.failed = true;
        }
        this.extra = billingTransport;
        this.value = details;
    }

    /**
     * Only extra is set, so value stays null for toString.
     */
    public MultiTaskHolder(GoalRow row) {
        this.kind = 14;
        this.extra = row;
    }

    /**
     * local is checked for null; defaults is stored without a check.
     */
    public MultiTaskHolder(HttpContext local, HttpContext defaults) {
        this.kind = 11;
        Preconditions.checkNotNull(local, "HTTP context");
        this.value = local;
        this.extra = defaults;
    }

    /**
     * value holds the database used by getTags, and extra holds an insert adapter over the same
     * database.
     */
    public MultiTaskHolder(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.value = workDatabase;
        this.extra = new EntityInsertAdapter(workDatabase, 6);
        new SharedQuery(workDatabase, 20);
    }

    /**
     * Used by the remaining kinds; what first and second hold follows from the kind.
     */
    public MultiTaskHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.value = first;
        this.extra = second;
    }

    /**
     * extra stays null until findView fills it.
     */
    public MultiTaskHolder(VideoPlayerActivity activity) {
        this.kind = 4;
        this.value = activity;
    }

    /**
     * The order differs from the generic constructor: the path goes to value and the activity to
     * extra, which is where onDismissed and onFailed read them.
     */
    public MultiTaskHolder(AppCompatActivity activity, String path, int kind) {
        this.kind = kind;
        this.extra = activity;
        this.value = path;
    }
}
