package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileInputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

import app.files.CurrentVideoHolder;
import app.gallery.holder.FullViewPagerAdapter;
import app.statuses.FileActionListener;
import app.vault2.VaultPageChangeListener;

/**
 * Pages through statuses full screen: "ImageDataUri" (content URIs, from the status folder
 * grant) or else "ImageDataFile" (files), starting at "Position". "isStatus" 0 marks the statuses
 * of WhatsApp, which can be saved; saved ones show a tick. The bar saves (FileActionListener 0),
 * deletes (1), shares (2), reposts (3) and closes.
 */
public class FullViewDataActivity extends BaseActivity {
    public static int currentPosition;

    public Context resolverContext;
    public ArrayList uriList = new ArrayList();
    public ArrayList fileList = new ArrayList();
    public int position;
    public int fileType;
    /** Where saved statuses go, ending with a separator. */
    public String saveDir;
    public String fileName = "";
    public ImageView iconView;
    public ViewPager viewPager;
    public FullViewPagerAdapter adapter;

    public static void closeViewer(FullViewDataActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view_data);
        resolverContext = getApplicationContext();
        saveDir = CurrentVideoHolder.saveDirectory.getAbsolutePath() + File.separator;
        ArrayList files = (ArrayList) getIntent().getSerializableExtra("ImageDataFile");
        ArrayList uris = getIntent().getParcelableArrayListExtra("ImageDataUri");
        if (files != null) {
            fileList = files;
        }
        if (uris != null) {
            uriList = uris;
        }
        fileType = getIntent().getIntExtra("isStatus", 0);
        position = getIntent().getIntExtra("Position", 0);
        currentPosition = position;

        iconView = findViewById(R.id.iv_download);
        viewPager = findViewById(R.id.view_pager);
        adapter = new FullViewPagerAdapter(this, fileList, uriList, this);
        viewPager.setAdapter(adapter);
        VaultPageChangeListener pageListener = new VaultPageChangeListener(this, 1);
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setCurrentItem(position, false);
        pageListener.onPageSelected(position);

        iconView.setOnClickListener(new FileActionListener(this, 0));
        findViewById(R.id.delete).setOnClickListener(new FileActionListener(this, 1));
        findViewById(R.id.ic_share).setOnClickListener(new FileActionListener(this, 2));
        findViewById(R.id.iv_repost).setOnClickListener(new FileActionListener(this, 3));
        findViewById(R.id.fullscreen_back).setOnClickListener(new FileActionListener(this, 4));
    }

    /** Copies the shown status into saveDir under fileName. */
    public void saveStatus() throws URISyntaxException {
        File dir = new File(saveDir);
        dir.mkdirs();
        File target = new File(dir, fileName);
        try (InputStream in = uriList.size() > 0
                ? getContentResolver().openInputStream((Uri) uriList.get(position))
                : new FileInputStream((File) fileList.get(position));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Something went Wrong,Please try Again", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        iconView.setImageResource(R.drawable.green_tick);
    }

    /** A deleted status leaves the pager; the last one closes the viewer. */
    public void onItemDeleted(int index, String sourceType) {
        ArrayList list = "uri".equals(sourceType) ? uriList : fileList;
        if (index >= 0 && index < list.size()) {
            list.remove(index);
        }
        if (list.isEmpty()) {
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        position = Math.min(index, list.size() - 1);
        currentPosition = position;
        viewPager.setCurrentItem(position, false);
    }
}
