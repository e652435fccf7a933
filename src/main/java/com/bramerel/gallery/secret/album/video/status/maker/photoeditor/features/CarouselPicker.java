/*
 * A ViewPager that takes the height of its tallest child and lets neighbouring pages draw outside
 * its bounds. It reads the page_margin attribute at construction. Each measure pass then turns
 * that value into a negative page margin. Setting an adapter keeps every page attached, so all
 * pages count toward the height.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ads.AdManager;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public class CarouselPicker extends ViewPager {

    public static final int[] STYLEABLE_ATTRS = new int[]{R.attr.page_margin};

    public final int pageMargin;
    public final Context pickerContext;
    public CarouselPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        pickerContext = context;

        setClipChildren(false); 
        setFadingEdgeLength(0);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, STYLEABLE_ATTRS, 0, 0);
        // Defaults to 15 when the attribute is absent; it is later converted through
        // AdManager.dpToPx.
        pageMargin = typedArray.getInt(0, 15);
        typedArray.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        // Each child is measured with an UNSPECIFIED height to find its natural height; with no
        // children the pager ends up 0 pixels tall.
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View child = getChildAt(childIndex);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED));
            int chMes = child.getMeasuredHeight();
            if (chMes > maxHeight) {
                maxHeight = chMes;
            }
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.EXACTLY)); 

        // Recomputed on each measure because the width can change. The page stride is width plus
        // margin, so it becomes just the converted margin; for example, a width of 1080 and 45 px
        // gives a margin of -1035 and a stride of 45.
        int offset = -getMeasuredWidth();
        int pageMarginPx = AdManager.dpToPx(pickerContext, pageMargin); 
        setPageMargin(pageMarginPx + offset);
    }

    @Override
    public void setAdapter(PagerAdapter aVar) {
        super.setAdapter(aVar);
        // Keeping all pages offscreen-attached lets onMeasure see every child, not just the
        // visible ones.
        setOffscreenPageLimit(aVar.getCount());
    }

}
