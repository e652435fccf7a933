package com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.PagerContentBinding;
import app.hide.media.DeleteClickListener;
import app.puzzle.menu.AlbumListAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.util.ArrayList;

/**
 * Pages through the recycle bin's files (the list the bin screen put on PhotoApp, from the
 * "position" extra). Restoring a file removes its page; the restored files go back to the bin
 * screen as the "list" result (DeleteClickListener).
 */
public class FullscreenActivity extends BaseActivity {
    public PagerContentBinding binding;
    public ArrayList photoList;
    public AlbumListAdapter adapter;
    public final ArrayList restoredList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen);
        photoList = ((PhotoApp) getApplicationContext()).getItems();
        adapter = new AlbumListAdapter(this);
        binding.pager.setAdapter(adapter);
        binding.pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        binding.home.setOnClickListener(new ViewClickDispatcher(this, 0));
        binding.ivDownload.setOnClickListener(new ViewClickDispatcher(this, 0));
        binding.ivLike.setVisibility(View.GONE);
    }

    /** Back, or restore the shown file after a confirmation. */
    public static void onViewClicked(FullscreenActivity activity, View view) {
        if (view.getId() == R.id.img_back) {
            activity.onBackPressed();
            return;
        }
        if (activity.photoList.isEmpty()) {
            return;
        }
        int position = activity.binding.pager.getCurrentItem();
        PhotoDetails details = (PhotoDetails) activity.photoList.get(position);
        new AlertDialog.Builder(activity)
                .setMessage(R.string.bin_restore_message)
                .setPositiveButton(R.string.bin_restore, new DeleteClickListener(activity, details, position, 1))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
