package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The template editor: a photo in the template's slot, exported through ffmpeg, then among the creations. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    static File ffmpeg(File out, String... args) throws Exception {
        out.getParentFile().mkdirs();
        String[] command = new String[args.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-y";
        command[2] = "-loglevel";
        command[3] = "error";
        System.arraycopy(args, 0, command, 4, args.length);
        command[command.length - 1] = out.getPath();
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return out;
    }

    @Test
    public void aPhotoInTheTemplateExportsAVideoListedInMyCreations() throws Exception {
        File template = new File(RuntimeEnvironment.getApplication().getFilesDir(), "party");
        ffmpeg(new File(template, "loop.gif"), "-f", "lavfi", "-i", "color=red:s=32x32:d=1:r=5");
        File photo = ffmpeg(new File(template.getParentFile(), "photo.png"), "-f", "lavfi", "-i", "color=blue:s=64x64", "-frames:v", "1");
        VideoStatusListActivityTest.write(new File(template, "python.json"), "{\"images\":[{\"prefix\":[\"-loop\",\"1\",\"-t\",\"1\",\"-i\"]}],"
                + "\"static_inputs\":[],\"m\":[\"-filter_complex\",\"[0:v]scale=64:64[a];[1:v]scale=32:32[b];[a][b]overlay=0:0:shortest=1,format=yuv420p[v]\","
                + "\"-map\",\"[v]\"],\"r\":[\"-r\",\"10\"],\"d\":[\"-t\",\"1\",\"-c:v\",\"libx264\"],\"duration\":\"1\"}");

        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class,
                new Intent().putExtra("templatePath", template.getPath())).setup().get();
        View root = editor.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.findViewById(R.id.fg_image).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), editor.imagePaths[0]);

        editor.findViewById(R.id.btn_export).performClick();
        for (int i = 0; i < 600 && shadowOf(editor).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveVideoFileActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra("videourl"));
        assertEquals(new File(editor.outputPath), video);
        assertTrue(video.length() > 1024);

        PhotoToVideoSavedActivity creations = Robolectric.buildActivity(PhotoToVideoSavedActivity.class).setup().get();
        assertEquals(1, creations.recyclerView.getAdapter().getItemCount());
    }
}
