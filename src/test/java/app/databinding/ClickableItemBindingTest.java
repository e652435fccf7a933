package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableItemBindingTest {

    @Test
    public void itemPhotoLayoutBindsItsTaggedViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_photo, null, false);
        assertEquals("layout/item_photo_0", root.getTag());

        ClickableItemBinding binding = new ClickableItemBinding(root);
        binding.executePendingBindings();

        // Slots 1 to 3 are found by their binding_N tags, which the binding then clears.
        assertSame(root, binding.getRoot());
        assertSame(root.getChildAt(0), binding.header);
        assertSame(root.getChildAt(1), binding.newText);
        assertSame(root.getChildAt(2), binding.proBanner);
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));
        // The first pass hides the banner and the new-item mark.
        assertEquals(View.GONE, binding.newText.getVisibility());
        assertEquals(View.GONE, binding.proBanner.getVisibility());
        assertEquals(R.id.image, root.getChildAt(3).getId());
        assertEquals(0x7f0a02ea, R.id.image);
    }
}
