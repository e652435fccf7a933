package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.appcompat.widget.v1_2;

import com.android.billingclient.api.BillingResult;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.ThankYouActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A purchase the store confirms opens the main screen with the thank-you screen over it; "already owned" does not thank. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseThanksTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void answer(int code) {
        Application app = RuntimeEnvironment.getApplication();
        // the store's answer to the acknowledgement (billing answers unpaid here: only this call reaches it)
        new BillingResponseHandler(new v1_2(app, 2), 1).handlePurchaseResult(BillingResult.newBuilder().setResponseCode(code).build());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aNewPurchaseIsThankedFor() {
        Application app = RuntimeEnvironment.getApplication();
        answer(0);
        // the latest start first: the thank-you screen, over the main screen
        assertEquals(ThankYouActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        answer(7);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
