/*
 * Shows the .png, .jpg and .mp4 files of one status folder, picked by the "who" argument, in a
 * RecyclerView through a FolderGalleryAdapter. onCreateView calls loadStatuses. Below API 30 it
 * lists the folder directly as File objects into mediaFiles. From API 30 it gets the folder's
 * children from queryStatusDocuments through the Storage Access Framework and puts them into
 * mediaUris. When that query returns null, loadStatuses opens the system folder picker, and
 * onActivityResult keeps a persistable grant and runs the same query again.
 */
package app.statuses;

import app.util.DocumentUtils;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import documents.AlbumHost;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;

import app.adapter.FolderGalleryAdapter;
import app.bridge.CallbackDispatcher;
import app.files.CurrentVideoHolder;

public class StatusFragment extends Fragment {
    /**
     * Raw listing of the status folder, filled only on the pre-API-30 path; it still holds
     * non-media entries.
     */
    public File[] statusFiles;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    /**
     * One of "whatsapp", "Bussiness" or "GB", read from the "who" argument; it picks both the file
     * path and the document tree.
     */
    public String appType;
    /**
     * File entries that pass the extension filter, filled only below API 30; it stays empty on the
     * document path.
     */
    public final ArrayList<Object> mediaFiles = new ArrayList<>();
    /**
     * Content URIs that pass the extension filter, filled only from API 30; the adapter is handed
     * both lists, and one of them is always empty after a load.
     */
    public final ArrayList<Uri> mediaUris = new ArrayList<>();
    public FolderGalleryAdapter adapter;

    /**
     * Handles the picker result from loadStatuses. It does not check requestCode or resultCode, so
     * a null intent or missing data only shows the empty view.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        this.mediaFiles.clear();
        this.mediaFiles.removeAll(this.mediaFiles);
        this.mediaUris.clear();
        this.mediaUris.removeAll(this.mediaUris);
        if (intent != null) {
            if (intent.getData() == null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {

                emptyView.setVisibility(View.GONE);
                // A persistable read/write grant keeps tree access across restarts, so later
                // loadStatuses calls on API 30+ can query without opening the picker again.
                getActivity().getContentResolver().takePersistableUriPermission(intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
              // The listing comes from the fixed tree for appType, not from the returned URI, so
              // it only yields files when the granted tree covers that folder.
              AlbumHost[] listFile = queryStatusDocuments();
                if (listFile != null) {
                    for (int i = 0; i < listFile.length; i++) {
                        Uri uri = (Uri) listFile[i].uri;
                        // The match ignores case because the whole URI is lowercased; for example
                        // ".../IMG.JPG" is kept here, while the pre-API-30 file check would reject
                        // it.
                        if (uri.toString().toLowerCase().endsWith(".png") || uri.toString().toLowerCase().endsWith(".jpg") || uri.toString().toLowerCase().endsWith(".mp4")) {
                            this.mediaUris.add(uri);
                        }
                    }
                    emptyView.setVisibility(this.mediaUris.isEmpty() ? View.VISIBLE : View.GONE);
                    this.adapter = new FolderGalleryAdapter(getActivity(), this.mediaFiles, this.mediaUris);
                    CurrentVideoHolder.prepare(this.recyclerView);
                    this.recyclerView.setAdapter(this.adapter);
                    return;
                }
                // Reached when queryStatusDocuments returned null, meaning the tree is unreadable,
                // not a directory or not writable.
                Toast.makeText(getActivity(), "Something went Wrong,Please try Again", Toast.LENGTH_SHORT).show();
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        // Without arguments appType stays null, and every loading path calls equals on it.
        if (getArguments() != null) {
            this.appType = getArguments().getString("who");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_statuses, viewGroup, false);

        emptyView = view.findViewById(R.id.empty_view);

        recyclerView = view.findViewById(R.id.statuses);

        swipeRefresh = view.findViewById(R.id.swipe);
        // Pull-to-refresh is routed through a CallbackDispatcher built with this fragment and the
        // code 26.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 26));
        loadStatuses();
        getActivity();

        return view;
    }

    /**
     * Loads or reloads the shared lists and rebuilds the adapter. From API 30 it depends on a
     * persisted tree grant and falls back to launching the picker.
     */
    public final void loadStatuses() {
        this.mediaFiles.clear();
        this.mediaFiles.removeAll(this.mediaFiles);
        this.mediaUris.clear();
        this.mediaUris.removeAll(this.mediaUris);
        // API 30 and up reads the folder through document URIs; older versions read it directly
        // from external storage.
        if (Build.VERSION.SDK_INT >= 30) {
            getActivity().getContentResolver().getOutgoingPersistedUriPermissions();
            AlbumHost[] listFile = queryStatusDocuments();
            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {
                    Uri uri = (Uri) listFile[i].uri;
                    if (uri.toString().toLowerCase().endsWith(".png") || uri.toString().toLowerCase().endsWith(".jpg") || uri.toString().toLowerCase().endsWith(".mp4")) {
                        this.mediaUris.add(uri);
                    }
                }
                emptyView.setVisibility(this.mediaUris.isEmpty() ? View.VISIBLE : View.GONE);
                this.adapter = new FolderGalleryAdapter(getActivity(), this.mediaFiles, this.mediaUris);
                CurrentVideoHolder.prepare(this.recyclerView);
                this.recyclerView.setAdapter(this.adapter);
            } else {
                // The relative path is already URL-encoded, with %2F for each slash, because it is
                // appended to a document URI. An unknown appType leaves it empty, so the picker
                // starts without a folder hint.
                String relativePath = "";
                if (this.appType.equals("whatsapp")) {
                    relativePath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                } else if (this.appType.equals("Bussiness")) {
                    relativePath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
                } else if (this.appType.equals("GB")) {
                    relativePath = "GBWhatsApp%2FMedia%2F.Statuses";
                }
                StorageManager storageManager = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                if (Build.VERSION.SDK_INT >= 29) {
                    // The primary volume's own tree intent supplies a root URI for that volume,
                    // which is then rewritten into a document URI.
                    StorageVolume primaryStorageVolume = storageManager.getPrimaryStorageVolume();
                    Intent createOpenDocumentTreeIntent = primaryStorageVolume.createOpenDocumentTreeIntent();
                    // point the picker at the status folder instead of the volume root
                    String replace = createOpenDocumentTreeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");
                    intent = createOpenDocumentTreeIntent;
                    // The encoded colon joins the volume id to the folder path, forming a document
                    // id of the form volume:path for the picker's starting location.
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(replace + "%3A" + relativePath));
                } else {
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(relativePath));
                }
                // Grants write, read, prefix and persistable access; the
                // persistable flag is what lets onActivityResult take a lasting grant.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The result arrives in onActivityResult, which takes the grant and repeats the
                // query.
                startActivityForResult(intent, 111);
            }
        } else {
            this.mediaFiles.clear();
            this.mediaFiles.removeAll(this.mediaFiles);
            this.mediaUris.clear();
            this.mediaUris.removeAll(this.mediaUris);
            String statusPath = "";
            if (this.appType.equals("Bussiness")) {
                statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses";
            } else if (this.appType.equals("whatsapp")) {
                statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            } else if (this.appType.equals("GB")) {
                statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GBWhatsApp/Media/.Statuses";
            }
            // An unknown appType leaves statusPath empty, giving a File with an empty path.
            File file = new File(statusPath);
            if (!file.exists()) {
                // Creating a missing folder lets listFiles return an empty array instead of null
                // for an absent path.
                file.mkdirs();
            }
            this.statusFiles = file.listFiles();
            int i = 0;
            // listFiles returns null for a non-directory or an I/O error, and the method then
            // returns without touching the adapter or the empty view.
            if (this.statusFiles == null) {
                return;
            }
            try {
                // Visibility follows the raw listing here and is set again after filtering, so a
                // folder holding only non-media files shows the empty view.
                if (this.statusFiles.length > 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                }
                while (true) {
                    File[] files = this.statusFiles;
                    if (i >= files.length) {
                        break;
                    }
                    File statusFile = files[i];
                    // This check is case-sensitive on the file URI, unlike the lowercased check on
                    // the document path.
                    if (Uri.fromFile(statusFile).toString().endsWith(".png") || Uri.fromFile(statusFile).toString().endsWith(".jpg") || Uri.fromFile(statusFile).toString().endsWith(".mp4")) {
                        this.mediaFiles.add(statusFile);
                    }
                    i++;
                }
                this.emptyView.setVisibility(this.mediaFiles.isEmpty() ? View.VISIBLE : View.GONE);
                this.adapter = new FolderGalleryAdapter(getActivity(), this.mediaFiles, this.mediaUris);
                CurrentVideoHolder.prepare(this.recyclerView);
                this.recyclerView.setAdapter(this.adapter);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the children of the appType's status tree wrapped as AlbumHost objects. It returns
     * null when the tree root is missing, not a directory, not readable or not writable. It
     * returns an empty array when the listing finds nothing or fails partway.
     */
    public final AlbumHost[] queryStatusDocuments() {
        Uri parse;
        if (appType.equals("whatsapp")) {
            parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        } else if (appType.equals("Bussiness")) {
            parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses");
        } else {
            parse = appType.equals("GB") ? Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AGBWhatsApp%2FMedia%2F.Statuses") : null;
        }
        Uri uri = parse;
        Context applicationContext = requireContext().getApplicationContext();
        // Turns the tree URI into a document URI for the tree's root document, so it can be
        // queried and its permissions checked.
        Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri));
        Cursor cursor = null;
        ContentResolver contentResolver = applicationContext.getContentResolver();
        boolean hasChildren;
        try {
            // Querying the root document itself yields one row when it exists and is accessible. A
            // SecurityException without a grant, or a null cursor failing on getCount, lands in
            // the catch and gives false.
            cursor = contentResolver.query(buildDocumentUriUsingTree, new String[]{"document_id"}, null, null, null);
            hasChildren = cursor.getCount() > 0;
        } catch (Exception e) {
            e.toString();
            hasChildren = false;
        } finally {
            DocumentUtils.closeQuietly(cursor);
        }
        // the tree must be a readable directory
        if (!hasChildren || !"vnd.android.document/directory".equals(DocumentUtils.getMimeType(applicationContext, buildDocumentUriUsingTree)) || (applicationContext.checkCallingOrSelfUriPermission(buildDocumentUriUsingTree, 1) != 0) || (TextUtils.isEmpty(DocumentUtils.getMimeType(applicationContext, buildDocumentUriUsingTree)))) {
            return null;
        }
        boolean canWrite;
        // The same check with the write flag (2); when it is not granted, canWrite is false and
        // the method returns null.
        if (applicationContext.checkCallingOrSelfUriPermission(buildDocumentUriUsingTree, 2) == 0) {
            String mimeType = DocumentUtils.getMimeType(applicationContext, buildDocumentUriUsingTree);
            long rawFlags = 0;
            Cursor cursor2 = null;
            ContentResolver flagsResolver = applicationContext.getContentResolver();
            try {
                cursor2 = flagsResolver.query(buildDocumentUriUsingTree, new String[]{"flags"}, null, null, null);
                // The flags stay 0 when the query fails, the cursor is empty or the column is
                // null, and then only the MIME type can make canWrite true.
                if (cursor2.moveToFirst() && !cursor2.isNull(0)) {
                    rawFlags = cursor2.getLong(0);
                }
            } catch (Exception e) {
                e.toString();
            } finally {
                DocumentUtils.closeQuietly(cursor2);
            }
            // Document flags fit in the low bits, so the narrowing to int keeps every bit tested
            // below.
            int flags = (int) rawFlags;
            // writable when deletable, a directory that allows creating, or a writable document
            canWrite = !TextUtils.isEmpty(mimeType) && ((flags & 4) != 0 || ("vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0) || !(TextUtils.isEmpty(mimeType) || (flags & 2) == 0));
        } else {
            canWrite = false;
        }
        if (!canWrite) {
            return null;
        }
        ContentResolver childResolver = applicationContext.getContentResolver();
        String documentId = DocumentsContract.getDocumentId(buildDocumentUriUsingTree);
        // Child ids are listed under the tree's root document so each child URI stays inside the
        // granted tree.
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(buildDocumentUriUsingTree, documentId);
        ArrayList arrayList = new ArrayList();
        Cursor childCursor = null;
        try {
            childCursor = childResolver.query(buildChildDocumentsUriUsingTree, new String[]{"document_id"}, null, null, null);
            while (childCursor.moveToNext()) {
                // Each child id is rebuilt as a document URI under the same tree, so it can be
                // opened with the tree grant.
                arrayList.add(DocumentsContract.buildDocumentUriUsingTree(buildDocumentUriUsingTree, childCursor.getString(0)));
            }
        } catch (Exception e) {
            e.toString();
        } finally {
            if (childCursor != null) {
                try {
                    childCursor.close();
                } catch (RuntimeException closeFailure) {
                    // Runtime failures on close are thrown again, while checked exceptions are
                    // ignored; an exception from the query itself was already swallowed, so any
                    // URIs collected so far are still returned.
                    throw closeFailure;
                } catch (Exception ignored) {
                }
            }
        }
        Uri[] uriArr = (Uri[]) arrayList.toArray(new Uri[arrayList.size()]);
        AlbumHost[] albumHostArr = new AlbumHost[uriArr.length];
        for (int i = 0; i < uriArr.length; i++) {
            // Each wrapper gets the application context rather than the activity, so it does not
            // hold on to the fragment's host.
            albumHostArr[i] = new AlbumHost(applicationContext, uriArr[i]);
        }
        return albumHostArr;
    }
}
