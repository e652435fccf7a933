package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bramerel.gallery.secret.album.video.status.maker.DataBinderMapperImpl;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableItemBindingTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }


    @Test
    public void dataBindingUtilInflatesItemPhotoThroughTheAppsMapper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClickableItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_photo, null, false);
        binding.executePendingBindings();

        // Slots 1 to 3 are found by their binding_N tags, which the binding then clears.
        ViewGroup root = (ViewGroup) binding.getRoot();
        assertSame(root.getChildAt(0), binding.header);
        assertSame(root.getChildAt(1), binding.newText);
        assertSame(root.getChildAt(2), binding.proBanner);
        assertNull(root.getTag());
        assertSame(binding, DataBindingUtil.getBinding(root));
        // The first pass hides the banner and the new-item mark.
        assertEquals(View.GONE, binding.newText.getVisibility());
        assertEquals(View.GONE, binding.proBanner.getVisibility());
        assertEquals(0x7f0d00da, R.layout.item_photo);
    }

    @Test
    public void everyLayoutTheMapperNamesInflatesToItsBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        StringBuilder failures = new StringBuilder();
        for (int i = 0; i < DataBinderMapperImpl.layoutIdToCode.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIdToCode.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layoutId);
            try {
                androidx.databinding.ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                if (binding == null) {
                    failures.append(name).append(": no binding\n");
                } else if (DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.append(name).append(": root not tagged with its binding\n");
                }
            } catch (RuntimeException e) {
                failures.append(name).append(": ").append(e).append('\n');
            }
        }
        assertEquals("", failures.toString());
    }

    @Test
    public void theMapperRefusesAViewWhoseTagIsNotItsLayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_header, null, false);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_photo));
        assertEquals("The tag for item_photo is invalid. Received: layout/item_header_0", e.getMessage());
    }
}
