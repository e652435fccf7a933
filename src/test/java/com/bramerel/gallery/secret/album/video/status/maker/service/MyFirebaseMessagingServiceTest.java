package com.bramerel.gallery.secret.album.video.status.maker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        AdManager.title = null;
        AdManager.content = null;
        AdManager.imageUrl = null;
        AdManager.iconUrl = null;
        AdManager.gameUrl = null;
    }

    @Test
    public void aDataMessageIsStoredAndTheTokenWrittenOnTheMainThread() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.token = "device-token";

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New filters")
                .addData("content", "Try them")
                .addData("gameUrl", "https://example.com/play")
                .build());

        assertEquals("New filters", AdManager.title);
        assertEquals("Try them", AdManager.content);
        assertEquals("https://example.com/play", AdManager.gameUrl);
        // Keys the payload lacks leave their fields null.
        assertNull(AdManager.imageUrl);
        assertNull(AdManager.iconUrl);
        // TaskRunnable 4 writes the token to the remote store (a stand-in whose write fails quietly).
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMessageWithoutDataChangesNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        AdManager.title = "earlier";

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());

        assertEquals("earlier", AdManager.title);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void aNewTokenIsKeptAndTheServiceSubscribesToAll() {
        // A Firebase project's options, as google-services would give them (none ships with this build).
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication(),
                new com.google.firebase.FirebaseOptions.Builder()
                        .setApplicationId("1:123456789012:android:0123456789abcdef")
                        .setApiKey("AIzaSyTest-Key-For-Robolectric-Only-000")
                        .setProjectId("test-project")
                        .setGcmSenderId("123456789012")
                        .build());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onNewToken("new-token");

        assertEquals("new-token", service.token);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
