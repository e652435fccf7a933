/*
 * A broadcast receiver whose behavior is fixed by the type chosen at construction; in each case,
 * target is cast to the screen type that case expects. Most cases check the intent action and then
 * reload a list, either by restarting a MediaLoadTask, by re-querying vault items and rebuilding
 * the adapter, or by scheduling a TaskRunnable after three seconds. Case 5 restarts pending image
 * requests when connectivity returns, and case 11 refreshes on any broadcast. Every other type,
 * including 12 from the NetworkMonitor constructor, forwards airplane-mode and connectivity
 * broadcasts to the monitor's handler.
 */
package app.gallery.screens;

import callbacks.ConnectivityMonitorFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.applock.handlers.MediaLoadTask;
import app.hide.media.HideMediaFragment;
import app.storage.TaskRunnable;
import app.vault2.ImageVaultFragment;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedApkActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity;

import app.backup.ButtonClickListener;
import app.puzzle.menu.AlbumListAdapter;
import connectivity.ConnectivityMonitor;
import connectivity.RequestPool;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;
import netmonitor.NetworkLog;
import netmonitor.NetworkMonitor;

import java.util.ArrayList;

public final class ActionReceiver extends BroadcastReceiver {

    /**
     * Selects the switch branch in onReceive: 0 to 11 pick a screen, and anything else picks the
     * network branch.
     */
    public final int type;

    /**
     * Its runtime type must match what the chosen case casts it to, or onReceive throws
     * ClassCastException.
     */
    public final Object target;

    public ActionReceiver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Runs on each broadcast. Apart from cases 5 and 11 and the network branch, each case acts
     * only on its own action string and ignores all others.
     */
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                if (intent.getAction().equals("updatePhoto")) {
                    AlbumsFragment albumsFragment = (AlbumsFragment) this.target;
                    FragmentActivity activity = albumsFragment.getActivity();
                    // A new task replaces the field each time, so every broadcast starts a fresh
                    // load.
                    albumsFragment.loadTask = new MediaLoadTask(activity, albumsFragment);
                    albumsFragment.loadTask.execute(new String[0]);
                    return;
                }
                return;
            case 1:
                if (intent.getAction().equals("updatePhoto")) {
                    PhotosByFolderActivity photosByFolderActivity = (PhotosByFolderActivity) this.target;
                    photosByFolderActivity.loadTask = new MediaLoadTask(photosByFolderActivity, photosByFolderActivity);
                    // Reloads only the folder this activity shows, identified by bucketId.
                    photosByFolderActivity.loadTask.execute(new String[]{photosByFolderActivity.bucketId});
                    return;
                }
                return;
            case 2:
                if (intent.getAction().equals("updatePhoto")) {
                    ImageVaultFragment imageVaultFragment = (ImageVaultFragment) this.target;
                    // Loads synchronously here, stores the result in the shared static list, then
                    // displays it.
                    ArrayList folders = imageVaultFragment.loadImageFolders();
                    ImageVaultFragment.mediaList = folders;
                    imageVaultFragment.showFolders(folders);
                    return;
                }
                return;
            case 3:
                if (intent.getAction().equals("updateVideo")) {
                    // Waits 3000 ms on a Handler bound to the current thread's looper, then runs
                    // TaskRunnable type 15 with this receiver.
                    new Handler().postDelayed(new TaskRunnable(this, 15), 3000);
                    return;
                }
                return;
            case 4:
                if (intent.getAction().equals("LOADMEDIA")) {
                    String stringExtra = intent.getStringExtra("bucketID");
                    HideMediaFragment hideMediaFragment = (HideMediaFragment) this.target;
                    // The bucketID extra goes to the task's constructor, and the static mediaType
                    // is its execute argument.
                    hideMediaFragment.loadTask = new MediaLoadTask(hideMediaFragment, stringExtra);
                    hideMediaFragment.loadTask.execute(new String[]{HideMediaFragment.mediaType});
                    return;
                }
                return;
            case 5:
                // There is no action check here, so any broadcast re-reads connectivity.
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                boolean wasConnected = connectivityMonitor.connected;
                connectivityMonitor.connected = ConnectivityMonitor.isConnected(context);
                // Only a change of state matters; a repeated broadcast with the same state returns
                // here.
                if (wasConnected != ((ConnectivityMonitor) this.target).connected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        boolean isConnected = ((ConnectivityMonitor) this.target).connected;
                    }
                    ConnectivityMonitor connectivityMonitor2 = (ConnectivityMonitor) this.target;
                    ConnectivityMonitorFactory connectivityMonitorFactory = connectivityMonitor2.listener;
                    // Requests are restarted only when a connection is regained; losing it does
                    // nothing.
                    if (connectivityMonitor2.connected) {
                        synchronized ((com.bumptech.glide.RequestManager) connectivityMonitorFactory.manager) {
                            RequestPool requestPool = (RequestPool) connectivityMonitorFactory.requestPool;
                            // Iterates a snapshot of the request collection rather than the live
                            // one.
                            for (Request request : (ArrayList<Request>) Util.getSnapshot(requestPool.requests)) {
                                // Finished or cleared requests are skipped. The others are cleared
                                // and then begun again, or queued in pendingRequests while the
                                // pool is paused.
                                if (!request.isComplete() && !request.isCleared()) {
                                    request.clear();
                                    if (!requestPool.paused) {
                                        request.begin();
                                    } else {
                                        requestPool.pendingRequests.add(request);
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                if (intent.getAction().equals("updateApk")) {
                    VaultSelectedApkActivity.selectedApks = VaultSelectedApkActivity.selectedApks;
                    VaultSelectedApkActivity vaultSelectedApkActivity = (VaultSelectedApkActivity) this.target;
                    // Replaces the static list with freshly loaded entries before updating the
                    // screen.
                    VaultSelectedApkActivity.selectedApks = vaultSelectedApkActivity.loadApks();
                    vaultSelectedApkActivity.updateList(VaultSelectedApkActivity.selectedApks);
                    return;
                }
                return;
            case 7:
                if (intent.getAction().equals("updateAudio")) {
                    VaultSelectedAudioActivity.selectedAudios = VaultSelectedAudioActivity.selectedAudios;
                    VaultSelectedAudioActivity vaultSelectedAudioActivity = (VaultSelectedAudioActivity) this.target;
                    VaultSelectedAudioActivity.selectedAudios = vaultSelectedAudioActivity.loadAudios();
                    // The list always begins with a placeholder whose name, path and firstPath are
                    // "create". If loading returned null, the list holds only that entry.
                    if (VaultSelectedAudioActivity.selectedAudios != null) {
                        PhotoDetails photoDetails = new PhotoDetails();
                        photoDetails.setName("create");
                        photoDetails.setPath("create");
                        photoDetails.setFirstPath("create");
                        VaultSelectedAudioActivity.selectedAudios.add(0, photoDetails);
                    } else {
                        VaultSelectedAudioActivity.selectedAudios = new ArrayList();
                        PhotoDetails photoDetails2 = new PhotoDetails();
                        photoDetails2.setName("create");
                        photoDetails2.setPath("create");
                        photoDetails2.setFirstPath("create");
                        VaultSelectedAudioActivity.selectedAudios.add(0, photoDetails2);
                    }
                    // A new adapter is installed on every update instead of the old one being
                    // notified.
                    AlbumListAdapter albumListAdapter = new AlbumListAdapter(vaultSelectedAudioActivity);
                    vaultSelectedAudioActivity.adapter = albumListAdapter;
                    vaultSelectedAudioActivity.recyclerView.setAdapter(albumListAdapter);
                    return;
                }
                return;
            case 8:
                if (intent.getAction().equals("updateDocument")) {
                    VaultSelectedDocumentActivity.selectedDocuments = VaultSelectedDocumentActivity.selectedDocuments;
                    VaultSelectedDocumentActivity vaultSelectedDocumentActivity = (VaultSelectedDocumentActivity) this.target;
                    VaultSelectedDocumentActivity.selectedDocuments = vaultSelectedDocumentActivity.loadDocuments();
                    // Same as the audio case, except that the placeholder sets no firstPath.
                    if (VaultSelectedDocumentActivity.selectedDocuments != null) {
                        PhotoDetails photoDetails3 = new PhotoDetails();
                        photoDetails3.setName("create");
                        photoDetails3.setPath("create");
                        VaultSelectedDocumentActivity.selectedDocuments.add(0, photoDetails3);
                    } else {
                        VaultSelectedDocumentActivity.selectedDocuments = new ArrayList();
                        PhotoDetails photoDetails4 = new PhotoDetails();
                        photoDetails4.setName("create");
                        photoDetails4.setPath("create");
                        VaultSelectedDocumentActivity.selectedDocuments.add(0, photoDetails4);
                    }
                    VaultSelectedDocumentActivity.selectedDocuments = VaultSelectedDocumentActivity.selectedDocuments;
                    AlbumListAdapter albumListAdapter2 = new AlbumListAdapter(vaultSelectedDocumentActivity);
                    vaultSelectedDocumentActivity.adapter = albumListAdapter2;
                    vaultSelectedDocumentActivity.recyclerView.setAdapter(albumListAdapter2);
                    return;
                }
                return;
            case 9:
                if (intent.getAction().equals("updatePhoto")) {
                    VaultSelectedPhotosActivity.selectedPhotos = VaultSelectedPhotosActivity.selectedPhotos;
                    VaultSelectedPhotosActivity vaultSelectedPhotosActivity = (VaultSelectedPhotosActivity) this.target;
                    VaultSelectedPhotosActivity.selectedPhotos = vaultSelectedPhotosActivity.loadPhotos();
                    // As with audio, the list gets a "create" placeholder at index 0, and it is
                    // the only entry if loading returned null.
                    if (VaultSelectedPhotosActivity.selectedPhotos != null) {
                        PhotoDetails photoDetails5 = new PhotoDetails();
                        photoDetails5.setName("create");
                        photoDetails5.setPath("create");
                        photoDetails5.setFirstPath("create");
                        VaultSelectedPhotosActivity.selectedPhotos.add(0, photoDetails5);
                    } else {
                        VaultSelectedPhotosActivity.selectedPhotos = new ArrayList();
                        PhotoDetails photoDetails6 = new PhotoDetails();
                        photoDetails6.setName("create");
                        photoDetails6.setPath("create");
                        photoDetails6.setFirstPath("create");
                        VaultSelectedPhotosActivity.selectedPhotos.add(0, photoDetails6);
                    }
                    VaultSelectedPhotosActivity.selectedPhotos = VaultSelectedPhotosActivity.selectedPhotos;
                    AlbumListAdapter albumListAdapter3 = new AlbumListAdapter(vaultSelectedPhotosActivity);
                    vaultSelectedPhotosActivity.adapter = albumListAdapter3;
                    vaultSelectedPhotosActivity.recyclerView.setAdapter(albumListAdapter3);
                    return;
                }
                return;
            case 10:
                if (intent.getAction().equals("updateVideo")) {
                    // Same delayed pattern as case 3, with TaskRunnable type 16.
                    new Handler().postDelayed(new TaskRunnable(this, 16), 3000);
                    return;
                }
                return;
            // Refreshes on any broadcast, with no action check.
            case 11:
                ((ButtonClickListener) this.target).refresh();
                return;
            // Types outside 0 to 11, such as 12, handle network broadcasts; a null intent is
            // ignored.
            default:
                if (intent != null) {
                    String action = intent.getAction();
                    if ("android.intent.action.AIRPLANE_MODE".equals(action)) {
                        // Nothing is sent without a state extra. Otherwise message 10 carries 1
                        // for on or 0 for off in arg1.
                        if (intent.hasExtra("state")) {
                            boolean booleanExtra = intent.getBooleanExtra("state", false);
                            Handler handler = ((NetworkMonitor) this.target).handler;
                            handler.sendMessage(handler.obtainMessage(10, booleanExtra ? 1 : 0, 0));
                            return;
                        }
                        return;
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                        StringBuilder logBuilder = NetworkLog.logBuilder;
                        // getActiveNetworkInfo returns null when no network is active, so message
                        // 9 may carry a null object.
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                        Handler handler2 = ((NetworkMonitor) this.target).handler;
                        handler2.sendMessage(handler2.obtainMessage(9, activeNetworkInfo));
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Fixes type to 12, which falls to the default network branch.
     */
    public ActionReceiver(NetworkMonitor networkMonitor) {
        this.type = 12;
        this.target = networkMonitor;
    }
}
