/*
 * Lists saved video creations in a two-column grid when the screen opens. onCreate picks the
 * videoStatus folder under Gallery2022, creating it if absent, and scans its direct children. It
 * gathers the paths of .mp4 files larger than 1024 bytes into videoPaths. A non-empty list goes to
 * an AlbumListAdapter on a vertical staggered grid; an empty one only shows a toast.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import app.puzzle.menu.AlbumListAdapter;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.ViewClickDispatcher;

import app.analytics.ServiceLocator;

import java.io.File;
import java.util.ArrayList;


public class PhotoToVideoSavedActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public ImageView actionButton;
    public RecyclerView recyclerView;
    /**
     * Raw list of path strings, filled once in onCreate and handed directly to the adapter.
     */
    public ArrayList videoPaths = new ArrayList();

  @Override
  public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_saved_video);
        this.actionButton = (ImageView) findViewById(R.id.action);
        this.recyclerView = (RecyclerView) findViewById(R.id.videosList);
        new ServiceLocator();
        this.actionButton.setOnClickListener(new ViewClickDispatcher(this, 5));
        this.videoPaths.clear();
        // On API 30 and above the folder sits under the public Downloads directory; below that, it
        // sits under the external storage root.
        File file = Build.VERSION.SDK_INT >= 30 ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "Gallery2022" + File.separator + "videoStatus") : new File(Environment.getExternalStorageDirectory().toString() + File.separator + "Gallery2022" + File.separator + "videoStatus");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = file.getPath();
        if (!new File(path).exists()) {
            new File(path).mkdirs();
        }
        // listFiles returns null when the path is not a readable directory, so the null check
        // skips the scan.
        File[] listFiles = new File(path).listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    System.out.println(new StringBuilder("File ").append(listFiles[i].getName()));
                    // The name only has to contain .mp4 somewhere, and files of 1024 bytes or less
                    // are left out, so a 500-byte clip.mp4 is skipped.
                    if (listFiles[i].getName().contains(".mp4") && new File(listFiles[i].getPath()).length() > 1024) {
                        this.videoPaths.add(listFiles[i].getPath());
                    }
                } else if (listFiles[i].isDirectory()) {
                    System.out.println(new StringBuilder("Directory ").append(listFiles[i].getName()));
                }
            }
        }
        this.videoPaths = this.videoPaths;
        if (this.videoPaths.size() > 0) {
            ArrayList arrayList = this.videoPaths;
            if (arrayList != null && arrayList.size() > 0) {
                AlbumListAdapter albumListAdapter = new AlbumListAdapter(this, (ArrayList) this.videoPaths, 9);
                // Span count 2 with orientation 1, which is VERTICAL: two columns, scrolling top
                // to bottom.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
                this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                this.recyclerView.setAdapter(albumListAdapter);
                return;
            }
            return;
        }
        Toast.makeText(this, "No Any Creation Found.", Toast.LENGTH_SHORT).show();
    }
}
