package pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * androidx PagerAdapter in the form the shrunk build left its subclasses: the container is the
 * ViewPager itself, and getItemPosition takes no item.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract void destroyItem(ViewPager container, int position, Object object);

    public abstract Object instantiateItem(ViewPager container, int position);

    public int getItemPosition() {
        return POSITION_UNCHANGED;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((ViewPager) container, position, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final int getItemPosition(Object object) {
        return getItemPosition();
    }
}
