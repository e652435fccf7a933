package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.ChooseWhatsapp;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Video statuses: the list read from the local tree (Download/database.json), a status, its template in the editor. */
@RunWith(RobolectricTestRunner.class)
public class VideoStatusListActivityTest {
    /** A device creates Picasso's provider at start, which gives Picasso.get() its context. */
    @Before
    public void providers() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static void tree(String json) throws Exception {
        write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "database.json"), json);
    }

    static String status(String title, String link) {
        return "{\"title\":\"" + title + "\",\"video_link\":\"" + link + "\",\"videoThumb\":\"" + link + "\",\"type\":0}";
    }

    /** Waits for the tree's read, which runs off the main thread and answers on it. */
    static VideoStatusListActivity list(Intent intent) throws Exception {
        VideoStatusListActivity activity = Robolectric.buildActivity(VideoStatusListActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    /** Lists one template whose video is at url, opens it and taps its download; the toast that answers. */
    static String download(String url) throws Exception {
        tree("{\"videos\":[" + status("party", url) + "]}");
        VideoStatusListActivity list = list(new Intent());
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        next(list, VideoListActivity.class).findViewById(R.id.btn_download).performClick();
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void statusRowListsTheTreeAndMakeOpensTheTemplateInTheEditor() throws Exception {
        File template = new File(RuntimeEnvironment.getApplication().getFilesDir(), "love");
        write(new File(template, "python.json"), "{\"images\":[{\"prefix\":[\"-i\"]},{\"prefix\":[\"-i\"]}],\"duration\":\"5\"}");
        String preview = new File(template, "preview.mp4").getPath();
        tree("{\"videos\":{\"b\":" + status("sad_song3", "/none.mp4") + ",\"a\":" + status("love_story2", preview) + "}}");

        ChooseWhatsapp choose = Robolectric.buildActivity(ChooseWhatsapp.class).setup().get();
        choose.findViewById(R.id.video_status).performClick();
        VideoStatusListActivity list = list(shadowOf(choose).getNextStartedActivity());
        RecyclerView.ViewHolder first = list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("Love Story", ((TextView) first.itemView.findViewById(R.id.title)).getText().toString());

        first.itemView.findViewById(R.id.thumbnail).performClick();
        VideoListActivity status = next(list, VideoListActivity.class);
        status.findViewById(R.id.btn_make).performClick();
        VideoEditorActivity editor = next(status, VideoEditorActivity.class);
        assertEquals(template.getPath(), editor.templateFolderPath);
        assertEquals(2, editor.imagePaths.length);
    }

    @Test
    public void downloadsSaysWhatItLists() throws Exception {
        tree("{\"videos\":[]}");
        VideoStatusListActivity list = list(new Intent());
        list.findViewById(R.id.downloads).performClick();
        TextView title = next(list, VideoSavedFilesActivity.class).findViewById(R.id.title);
        assertEquals("Downloads", title.getText().toString());
    }

    @Test
    public void aPathReadsItsNodeAndAMissingNodeOrTreeLeavesTheListEmpty() throws Exception {
        tree("{\"cats\":{\"funny\":[" + status("one", "/a.mp4") + "," + status("two", "/b.mp4") + "]}}");
        assertEquals(2, list(new Intent().putExtra("category", "cats/funny")).recyclerView.getAdapter().getItemCount());
        VideoStatusListActivity missing = list(new Intent().putExtra("category", "cats/sad"));
        assertEquals(null, missing.recyclerView.getAdapter());
        assertEquals(View.GONE, missing.progressBar.getVisibility());

        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "database.json").delete();
        VideoStatusListActivity cancelled = list(new Intent());
        assertEquals(View.GONE, cancelled.progressBar.getVisibility());
        assertEquals(View.VISIBLE, cancelled.relativeLayout.getVisibility());
    }

    @Test
    public void aLoopbackTemplateIsFetchedIntoTheDataFolder() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/t/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(3);
            byte[] body = (name.equals("python.json")
                    ? "{\"images\":[],\"static_inputs\":[{\"prefix\":[\"-i\"],\"name\":\"bg 1.png\"}],\"loop\":\"l.gif\"}" : name)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/t/preview.mp4";
            tree("{\"videos\":[" + status("party", url) + "]}");
            VideoStatusListActivity list = list(new Intent());
            list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
            VideoListActivity status = next(list, VideoListActivity.class);
            status.findViewById(R.id.btn_make).performClick();
            for (int i = 0; i < 300 && shadowOf(status).peekNextStartedActivity() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            VideoEditorActivity editor = next(status, VideoEditorActivity.class);
            File folder = new File(status.getDataDir(), "party");
            assertEquals(folder.getPath(), editor.templateFolderPath);
            assertEquals("bg 1.png", new String(Files.readAllBytes(new File(folder, "bg 1.png").toPath()), StandardCharsets.UTF_8));
            assertTrue(new File(folder, "l.gif").exists() && new File(folder, "preview.mp4").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void cancellingATemplateFetchOpensNoEditor() throws Exception {
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch cancelled = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/t/", exchange -> {
            boolean json = exchange.getRequestURI().getPath().endsWith("python.json");
            if (exchange.getRequestURI().getPath().endsWith("loop.gif")) {
                // the template is in; its loop waits for the cancel
                asked.countDown();
                try {
                    cancelled.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            byte[] body = (json ? "{}" : "x").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            tree("{\"videos\":[" + status("party", "http://127.0.0.1:" + server.getAddress().getPort() + "/t/preview.mp4") + "]}");
            VideoStatusListActivity list = list(new Intent());
            list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
            VideoListActivity status = next(list, VideoListActivity.class);
            status.findViewById(R.id.btn_make).performClick();
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            status.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            cancelled.countDown();
            for (int i = 0; i < 100 && shadowOf(status).peekNextStartedActivity() == null; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            assertNull(shadowOf(status).peekNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void downloadMakesItsFolderOnAFreshDevice() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("video".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        // one shared storage, as a device has it: the public folders under its root; FileProvider keeps the roots it
        // read (a test's own storage) for the whole JVM, so this test reads its own and forgets them after
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Map<?, ?> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        roots.clear();
        try {
            assertEquals("Downloaded", download("http://127.0.0.1:" + server.getAddress().getPort() + "/p.mp4"));
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Gallery2022/party.mp4");
            assertEquals("video", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
            roots.clear();
        }
    }

    @Test
    public void aServerErrorShowsTheDownloadError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String toast = download("http://127.0.0.1:" + server.getAddress().getPort() + "/gone.mp4");
            assertTrue(toast, toast.startsWith("Download error: Server returned HTTP 404"));
        } finally {
            server.stop(0);
        }
    }
}
