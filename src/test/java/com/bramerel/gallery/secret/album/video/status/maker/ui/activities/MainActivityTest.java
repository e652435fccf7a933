package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import app.billing.FlowStateStore;
import app.gallery.screens.HomeFragment;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SettingsActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static MainActivity open(FlowState state, Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        new FlowStateStore(app).setState(state);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Adds a MediaStore image row, modified at the given time (seconds), and writes its file; returns its path. */
    static String photo(String folder, String name, long modifiedSeconds) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedSeconds);
        // A device's media provider fills these in; Robolectric's fake keeps what it is given.
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.replace("/", ""));
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ContentValues type = new ContentValues();
        type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        resolver.update(uri, type, null, null);
        String path;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return path;
    }

    @Test
    public void opensOnTheAskedTabAndStartsBillingAfterTheFirstLaunch() {
        MainActivity activity = open(FlowState.SECOND, new Intent().putExtra("position", 2));
        assertEquals(4, activity.binding.tabLayout.getTabCount());
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchStaysAndAdvancesTheState() {
        MainActivity activity = open(FlowState.FIRST, new Intent());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(FlowState.SECOND, new FlowStateStore(activity).getState());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void headerPremiumAndSettingsStartTheirScreens() {
        MainActivity activity = open(FlowState.FIRST, new Intent());
        activity.binding.headerIcon.performClick();
        assertEquals(DriveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.premiumAnimation.performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backGoesToTheFirstTabThenShowsTheExitDialog() {
        MainActivity activity = open(FlowState.FIRST, new Intent().putExtra("position", 1));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photosTabGroupsTheMediaStoreRowsByDay() throws Exception {
        long day = 86400L;
        long now = System.currentTimeMillis() / 1000 / day * day + 3600;
        photo("DCIM/Camera/", "a.jpg", now);
        photo("DCIM/Camera/", "b.jpg", now + 60);
        photo("Pictures/", "c.jpg", now - 3 * day);
        MainActivity activity = open(FlowState.FIRST, new Intent());
        ShadowLooper.idleMainLooper();
        PhotosFragment photos = activity.getPhotosFragment();
        assertNotNull(photos);
        for (int i = 0; i < 50 && photos.getSelectedPhotos().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, photos.getSelectedPhotos().size());
        List<Integer> sizes = new ArrayList<>();
        for (Object group : photos.getSelectedPhotos().values()) sizes.add(((List<?>) group).size());
        assertTrue(sizes.contains(2) && sizes.contains(1));
        assertEquals(2, photos.getBinding().listView.getAdapter().getItemCount());
    }

    @Test
    public void aPullOnThePhotosTabShowsAPhotoAddedSince() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        photo("DCIM/Camera/", "a.jpg", now);
        MainActivity activity = open(FlowState.FIRST, new Intent());
        PhotosFragment photos = activity.getPhotosFragment();
        for (int i = 0; i < 50 && photos.getSelectedPhotos().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        photo("DCIM/Camera/", "b.jpg", now + 60);
        // a finger down the list
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = photos.getBinding().swipeRefresh;
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 9; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 9 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            pull.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                    at[0] + pull.getWidth() / 2f, at[1] + 10 + pull.getHeight() * 0.6f * Math.min(step, 8) / 8, 0));
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(pull.isRefreshing());
        // the spinner's arrival, which a device's frame reports to its view (Robolectric runs the animation but not that call)
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField(pull, "mCircleView"), "onAnimationEnd");
        for (int i = 0; i < 50 && (((List<?>) photos.getSelectedPhotos().values().iterator().next()).size() < 2 || pull.isRefreshing()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, ((List<?>) photos.getSelectedPhotos().values().iterator().next()).size());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void eachToolsCardStartsItsScreen() {
        MainActivity activity = open(FlowState.FIRST, new Intent().putExtra("position", 2));
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        assertNotNull(home);
        List<CardView> cards = new ArrayList<>();
        collect(home.getView(), cards);
        assertEquals(6, cards.size());
        Set<String> started = new HashSet<>();
        for (CardView card : cards) {
            card.performClick();
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
            started.add(next.getComponent().getShortClassName());
        }
        assertEquals(6, started.size());
    }

    private static void collect(View view, List<CardView> out) {
        if (view instanceof CardView) out.add((CardView) view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    @Test
    public void vaultTabAsksForASecurityQuestionFirst() {
        MainActivity activity = open(FlowState.FIRST, new Intent());
        activity.binding.tabLayout.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(SecurityQuestionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void aRefusedMediaPermissionAsksToOpenSettingsAndTheGrantOpensTheTabs() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity activity = open(FlowState.FIRST, new Intent());
        assertNull(activity.binding.viewPager.getAdapter());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        activity.onRequestPermissionsResult(741, new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO}, new int[]{-1, -1, -1});
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(741, settings.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(activity).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertEquals(4, activity.binding.tabLayout.getTabCount());
    }

    @Test
    public void albumsTabShowsOneTilePerFolder() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        photo("DCIM/Camera/", "a.jpg", now);
        photo("DCIM/Camera/", "b.jpg", now - 60);
        photo("Pictures/", "c.jpg", now - 120);
        MainActivity activity = open(FlowState.FIRST, new Intent().putExtra("position", 1));
        app.gallery.screens.AlbumsFragment albums = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.gallery.screens.AlbumsFragment) albums = (app.gallery.screens.AlbumsFragment) f;
        }
        assertNotNull(albums);
        for (int i = 0; i < 100 && albums.adapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, albums.adapter.getItemCount());
    }

    @Test
    public void vaultTabWithALockAsksForThePasscodeOrPattern() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = open(FlowState.FIRST, new Intent());
        activity.storageHelper.editor.putBoolean("lock", true).commit();
        activity.storageHelper.editor.putString("APPLOCKPASSWORD", "1234").commit();
        activity.binding.tabLayout.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("locksplashcreeen"));
        // a pattern lock opens the pattern screen instead
        activity.storageHelper.editor.putInt("AppLockType", 2).commit();
        activity.binding.tabLayout.getTabAt(0).select();
        activity.binding.tabLayout.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAppOpenManagerRunsWhileTheScreenIsShown() {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.appContainer.getAppInitializer().isEnabled());
        controller.pause().stop();
        assertFalse(activity.appContainer.getAppInitializer().isEnabled());
    }
}
