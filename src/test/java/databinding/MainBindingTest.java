package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeLargeView;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gallery.screens.EmptyFragment;
import gallery.ui.listeners.TabPagerAdapter;
import helpers.ViewLookup;
import layouts.IncludedLayoutBinding;
import viewholders.DialogHolder;

/**
 * The main screen's shell, built the way MainActivity builds it: its layout and the exit dialog's,
 * looked up by the numeric ids the activity names, and the four tabs through TabPagerAdapter.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBindingTest {

    private static MainBinding bind(View view) {
        View toolbar = ViewLookup.findChild(2131362816, view);
        DialogHolder selectionBar = new DialogHolder((ConstraintLayout) toolbar,
                (ImageView) ViewLookup.findChild(R.id.copy, toolbar),
                (ImageView) ViewLookup.findChild(R.id.more, toolbar),
                (ImageView) ViewLookup.findChild(R.id.tvAll, toolbar),
                (TextView) ViewLookup.findChild(2131363341, toolbar), 5);
        return new MainBinding((RelativeLayout) view,
                (AdNativeMediumView) ViewLookup.findChild(2131362510, view),
                IncludedLayoutBinding.bind(ViewLookup.findChild(2131362511, view)),
                (ImageView) ViewLookup.findChild(2131362567, view),
                (LottieAnimationView) ViewLookup.findChild(2131362587, view),
                selectionBar,
                (ImageView) ViewLookup.findChild(R.id.settings, view),
                (TabLayout) ViewLookup.findChild(2131363233, view),
                (ViewPager) ViewLookup.findChild(2131363487, view));
    }

    @Test
    public void mainLayoutShowsFourTabsThroughTheTabAdapter() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View view = activity.getLayoutInflater().inflate(2131558459, null, false);
        MainBinding binding = bind(view);
        activity.setContentView(binding.getRoot());

        assertNotNull(binding.nativeAdView);
        assertNotNull(binding.shimmerHolder.shimmerViewContainer);
        assertNotNull(binding.headerIcon);
        assertNotNull(binding.premiumAnimation);
        assertNotNull(binding.settingsButton);
        assertEquals(View.GONE, binding.selectionBar.container.getVisibility());
        assertEquals("0", binding.selectionBar.countText.getText().toString());

        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), 0);
        adapter.addFragment(new EmptyFragment(), activity.getString(R.string.a10));
        adapter.addFragment(new EmptyFragment(), activity.getString(R.string.album));
        adapter.addFragment(new EmptyFragment(), activity.getString(R.string.a13));
        adapter.addFragment(new EmptyFragment(), activity.getString(R.string.a86));
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        assertEquals(4, binding.tabLayout.getTabCount());
        assertEquals("Photos", binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Albums", binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Tools", binding.tabLayout.getTabAt(2).getText().toString());
        assertEquals("Vault", binding.tabLayout.getTabAt(3).getText().toString());
        binding.viewPager.setCurrentItem(3);
        assertEquals(3, binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void exitDialogLayoutHoldsTheViewsTheActivityLooksUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View dialogView = LayoutInflater.from(activity).inflate(2131558547, null, false);
        View shimmer = ViewLookup.findChild(2131363139, dialogView);
        for (int id : new int[] {2131361898, 2131361899, 2131361900, 2131361901, 2131361902, 2131361903, 2131362023}) {
            assertNotNull(ViewLookup.findChild(id, shimmer));
        }
        assertNotNull(ViewLookup.findChild(2131362139, dialogView));
        assertNotNull(ViewLookup.findChild(2131362247, dialogView));
        DialogHolder exit = new DialogHolder((LinearLayout) dialogView,
                (LinearLayout) ViewLookup.findChild(2131362129, dialogView),
                (LinearLayout) ViewLookup.findChild(2131362224, dialogView),
                (TextView) ViewLookup.findChild(2131362225, dialogView),
                (AdNativeLargeView) ViewLookup.findChild(2131362341, dialogView),
                (TextView) ViewLookup.findChild(2131362847, dialogView),
                shimmer,
                (TextView) ViewLookup.findChild(2131363526, dialogView));
        assertSame(dialogView, exit.getRoot());
        assertEquals(View.GONE, exit.doneLayout.getVisibility());
        assertEquals(View.VISIBLE, exit.progressLayout.getVisibility());
        assertEquals("Exit", exit.exitText.getText().toString());
        assertEquals("Cancel", exit.cancelText.getText().toString());
    }
}
