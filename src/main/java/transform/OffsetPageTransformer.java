package transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The full-screen viewer's page transformer: pages are set apart by offset pixels while they slide,
 * each page moved by its position times the offset.
 */
public final class OffsetPageTransformer implements ViewPager.PageTransformer {
    public final int offset;

    public OffsetPageTransformer(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(position * offset);
    }
}
