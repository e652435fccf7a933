package app.spacing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {
    /** PhotoApp starts Koin once per application: stop it so the next test's application can. */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }


    @Test
    public void gridGapsAreEvenWithEdgesAndInnerOnlyWithout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's resource package is the one loaded.
        assertEquals("Gallery", activity.getString(R.string.app_name));

        assertEquals(new Rect(30, 30, 10, 30), offsets(activity, true, 0));
        assertEquals(new Rect(10, 30, 30, 30), offsets(activity, true, 2));
        assertEquals(new Rect(20, 0, 0, 0), offsets(activity, false, 2));
        assertEquals(new Rect(10, 30, 10, 0), offsets(activity, false, 4));
    }

    private static Rect offsets(Activity activity, boolean includeEdge, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, 30, includeEdge));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 600));
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);
        Rect out = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(position), out);
        return out;
    }
}
