package app.gallery.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.FlowStateStore;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivityTest.media;

/** The albums tab: a tile opens its folder's photos, or a folder of videos its videos' screen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsFragmentTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aTileOpensItsFolder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        media("DCIM/Camera/", "a.jpg", "image/jpeg");
        media("Movies/", "clip.mp4", "video/mp4");
        new FlowStateStore(RuntimeEnvironment.getApplication()).setState(FlowState.FIRST);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("position", 1)).setup().get();
        AlbumsFragment albums = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumsFragment) albums = (AlbumsFragment) f;
        }
        assertNotNull(albums);
        for (int i = 0; i < 100 && albums.adapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView grid = albums.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(i).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            boolean videos = "Movies/".hashCode() == Integer.parseInt(open.getStringExtra("path"));
            assertEquals((videos ? VideosByFolderActivity.class : PhotosByFolderActivity.class).getName(),
                    open.getComponent().getClassName());
        }
    }
}
