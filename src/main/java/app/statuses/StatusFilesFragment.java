/*
 * Fragment that lists the images and videos in CurrentVideoHolder.saveDirectory in a RecyclerView,
 * and shows a text view when nothing is listed. loadFiles fills the shared fileList and builds a
 * new adapter on every call. onCreateView binds the views before the first load, and a swipe
 * refresh calls back in through a CallbackDispatcher.
 */
package app.statuses;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bridge.CallbackDispatcher;

import app.adapter.FolderGalleryAdapter;

import app.files.CurrentVideoHolder;

import sorting.Comparators;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class StatusFilesFragment extends Fragment {

    /**
     * Filled by loadFiles, which only appends; onCreateView clears it before its own load.
     */
    public final ArrayList fileList = new ArrayList();
    public File[] files;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558573, viewGroup, false);
        this.emptyText = (TextView) inflate.findViewById(2131363378);
        this.refreshLayout = (SwipeRefreshLayout) inflate.findViewById(2131363225);
        this.recyclerView = (RecyclerView) inflate.findViewById(2131363067);
        // The views must be bound before loadFiles runs, since it writes to emptyText,
        // refreshLayout and recyclerView.
        fileList.clear();
        loadFiles();
        this.refreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 25));
        getActivity();
        return inflate;
    }

    // Collects the saved images and videos, newest order as given by the comparator, into the list.
    public final void loadFiles() {
        // listFiles returns null when the directory is missing or cannot be read; in that case the
        // list is left as it is and only the adapter is rebuilt.
        File[] listFiles = new File(CurrentVideoHolder.saveDirectory.getAbsolutePath()).listFiles();
        this.files = listFiles;
        if (listFiles != null) {
            try {
                File[] fileArr = this.files;
                // Visibility is set here from all entries, then set again after filtering from
                // the listed ones.
                if (fileArr.length > 0) {
                    this.emptyText.setVisibility(View.GONE);
                } else {
                    this.emptyText.setVisibility(View.VISIBLE);
                }
                Arrays.sort(fileArr, new Comparators(8));
                for (int i = 0; i < this.files.length; i++) {
                    File file = this.files[i];
                    // Only names ending in .png, .jpg or .mp4 are kept, and the check is case
                    // sensitive: "a.jpg" is kept, while "a.JPG" and "a.txt" are dropped.
                    if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg") || Uri.fromFile(file).toString().endsWith(".mp4")) {
                        fileList.add(file);
                    }
                }
                this.emptyText.setVisibility(fileList.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                // Only this failure path turns off the refresh indicator here.
                this.refreshLayout.setRefreshing(false);
            }
        }


        // Every call builds a new adapter over the same fileList, with an empty second list.
        FolderGalleryAdapter downloadAdapter = new FolderGalleryAdapter(getActivity(), fileList, new ArrayList());
        this.recyclerView.setAdapter(downloadAdapter);
    }
}
