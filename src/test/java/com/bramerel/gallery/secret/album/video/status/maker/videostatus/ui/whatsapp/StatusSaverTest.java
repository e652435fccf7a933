package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

/** The status saver: WhatsApp's statuses read through the documents tree it asks for, opened, saved, shared; the Saved tab. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /** The device the start gives (host.Device): documents provider, URI grants, primary volume, system picker. */
    @Before
    public void device() throws Exception {
        Method install = Class.forName("host.Device").getDeclaredMethod("install", Application.class);
        install.setAccessible(true);
        install.invoke(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static File status(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), STATUSES + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the saver from its chooser; with no grant yet it asks the system picker for the statuses tree, and the user picks it. */
    private static WhatsappActivity openSaverOnTheStatusesTree() {
        ChooseWhatsapp choose = Robolectric.buildActivity(ChooseWhatsapp.class).setup().get();
        choose.findViewById(R.id.whatsapp).performClick();
        WhatsappActivity saver = Robolectric.buildActivity(WhatsappActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        Intent ask = shadowOf(saver).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());
        Intent picked = new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "primary:" + STATUSES));
        picked.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        shadowOf(saver).receiveResult(ask, Activity.RESULT_OK, picked);
        layout(saver);
        return saver;
    }

    @Test
    public void statusesListThroughTheDocumentsTreeAndOneIsSavedSharedAndListedAsSaved() throws Exception {
        status("0a1b2c3d4e5f6a7b8c9d.jpg");
        status("9f8e7d6c5b4a39281706.mp4");
        status("notes.txt");
        WhatsappActivity saver = openSaverOnTheStatusesTree();
        RecyclerView list = saver.findViewById(R.id.statuses);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(saver).getNextStartedActivity();
        FullViewDataActivity viewer = Robolectric.buildActivity(FullViewDataActivity.class, open).setup().get();
        viewer.findViewById(R.id.iv_download).performClick();
        // Saved under the status's name less its first 12 characters.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gallery2022/Status Saver").listFiles();
        String name = new String(Files.readAllBytes(saved[0].toPath()));
        assertEquals(name.substring(12), saved[0].getName());

        viewer.findViewById(R.id.ic_share).performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(Uri.encode(name)));

        ((com.google.android.material.tabs.TabLayout) saver.findViewById(R.id.tab_layout)).getTabAt(1).select();
        layout(saver);
        RecyclerView savedList = saver.findViewById(R.id.rv_saved);
        assertEquals(1, savedList.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyStatusesFolderShowsTheEmptyText() throws Exception {
        new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs();
        WhatsappActivity saver = openSaverOnTheStatusesTree();
        RecyclerView list = saver.findViewById(R.id.statuses);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) list.getParent().getParent()).findViewById(R.id.empty_view).getVisibility());
    }
}
