/*
 * Lists the audio files returned by MediaHelper.loadAudioFiles in a grid, through a FolderAdapter
 * that is handed the list, the context and this fragment.
 */
package app.gallery.screens;

import language.FolderAdapter;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FolderFragment extends Fragment {
    public GridView gridView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or a process restart.
     */
    public FolderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.gridView);
        // The list is loaded on the main thread each time the view is created.
        ArrayList audioFiles = MediaHelper.loadAudioFiles(getContext());
        Context context = getContext();
        FolderAdapter folderAdapter = new FolderAdapter();
        folderAdapter.items = audioFiles;
        folderAdapter.context = context;
        folderAdapter.fragment = this;
        // Every adapter field is assigned before setAdapter, and setAdapter makes the grid start
        // querying the adapter.
        this.gridView.setAdapter(folderAdapter);
    }
}
