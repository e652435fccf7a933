/*
 * Shows the device's albums in a RecyclerView inside a swipe-to-refresh layout. A MediaLoadTask
 * starts when the view is created and again on each pull to refresh, and it reports back through
 * the AlbumsCallback methods. onAlbumsLoaded pushes the list to the adapter, saves it as JSON in
 * preferences and stops the spinner. An "updatePhoto" receiver and a single-thread executor live
 * for the fragment's lifetime and are released in onDestroy.
 */
package app.gallery.screens;

import androidx.databinding.DataBindingUtil;
import app.albums.AlbumsCallback;
import app.refresh.RefreshCallback;
import app.applock.handlers.MediaLoadTask;
import app.databinding.SwipeListBinding;
import app.puzzle.menu.AlbumListAdapter;
import app.spacing.GridSpacingDecoration;
import app.task2.TaskDispatcher;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper;
import files.tree.AndroidHelpers;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AlbumsFragment extends Fragment implements AlbumsCallback, RefreshCallback {

    public SwipeListBinding binding;
    public PreferenceStore albumStore;
    /**
     * One worker thread, so the actions queued by onLoadStart run one at a time in the order they
     * were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());
    public AlbumListAdapter adapter;
    public MediaLoadTask loadTask;

    @Override
    public void onRefresh() {
        // Each refresh starts a fresh task and overwrites loadTask, because an AsyncTask instance
        // can be executed only once; onDestroy sees only the latest task.
        loadTask = new MediaLoadTask(this.getActivity(), this);
        loadTask.execute(new String[0]);

    }

    public final ActionReceiver updateReceiver = new ActionReceiver(this, 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (SwipeListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_albums, container, false);

        // The store and adapter are created before the load task starts below, because
        // onAlbumsLoaded writes to both.
        albumStore = new PreferenceStore(requireContext());
        adapter = new AlbumListAdapter();

        binding.recyclerView.setHasFixedSize(true);
        getActivity();
        GridLayoutManager layoutManager = new GridLayoutManager(null, 3);

        binding.recyclerView.setLayoutManager(layoutManager);

        getActivity();
        LinearLayoutManagerWrapper mLayoutManager = new LinearLayoutManagerWrapper(3);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        binding.recyclerView.setAdapter(adapter);

        int spanCount = 3; // 3 columns
        int spacing = getResources().getDimensionPixelOffset(R.dimen._5_3sdp);
        boolean includeEdge = true;
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));

        loadTask=new MediaLoadTask(getActivity(), this);
        // The first load starts as soon as the view exists, and its result arrives in
        // onAlbumsLoaded, which uses binding.
        loadTask.execute(new String[0]);

        binding.refreshLayout.setOnRefreshListener(this);
        // On Android 8.0 (API 26) and newer, registration goes through AndroidHelpers; older
        // versions register directly on the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidHelpers.registerFragmentReceiver(requireActivity(), updateReceiver, new IntentFilter("updatePhoto"));
        } else {
            requireActivity().registerReceiver(updateReceiver, new IntentFilter("updatePhoto"));
        }
        return binding.getRoot();
    }

    @Override
    public void onLoadStart() {
        // Runs on the single worker thread. After onDestroy has shut the executor down, execute
        // throws RejectedExecutionException.
        executor.execute(new BackgroundAction(0));
    }

    @Override
    public void onAlbumsLoaded(List albums) {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        // The dispatcher runs about 100 ms later on the main thread, after the list below has been
        // submitted.
        this.handler.postDelayed(new TaskDispatcher(AlbumsFragment.this,4), 100);
        adapter.albums = albums;
        ((AsyncListDiffer) adapter.differ).submitList(albums);
        // The whole list is serialized with the store's Gson and saved under "albums_list". apply
        // writes asynchronously, so this call does not wait on disk.
        String json = this.albumStore.gson.toJson(albums);
        SharedPreferences.Editor editor = this.albumStore.editor;
        editor.putString("albums_list", json);
        editor.apply();
        SwipeRefreshLayout swipeRefreshLayout = this.binding.refreshLayout;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // An empty list shows the title; any other result hides it.
        if (albums != null && albums.isEmpty()) {
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unregisters from the current activity. A NullPointerException here is printed, and
            // the rest of the teardown still runs.
            requireActivity().unregisterReceiver(updateReceiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Only a RUNNING task is cancelled, and true lets its worker thread be interrupted.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        executor.shutdown();
        super.onDestroy();
    }
}
