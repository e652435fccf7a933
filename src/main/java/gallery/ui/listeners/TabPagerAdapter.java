/*
 * Pager adapter over two parallel lists, fragments and their titles, filled through addFragment
 * and read back by index for the page count, item and title. Both kind branches behave the same in
 * every method.
 */
package gallery.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<CharSequence> titles;
    public final int kind;
    /**
     * Index i holds the page whose title is at index i of titles; addFragment appends to both, so
     * the lists keep the same length.
     */
    public final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, int kind) {
        super(fm);
        this.kind = kind;
        switch (kind) {
            default:
                this.fragments = new ArrayList<>();
                this.titles = new ArrayList<>();
                break;
            case 1:
                this.fragments = new ArrayList<>();
                this.titles = new ArrayList<>();
                break;
        }
    }

    /**
     * The count comes from fragments alone, so a position outside the titles list makes
     * getPageTitle throw IndexOutOfBoundsException.
     */
    @Override

    public final int getCount() {
        switch (this.kind) {
            default:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (this.kind) {
            default:
                return this.titles.get(position);
            case 1:
                return this.titles.get(position);
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.kind) {
            default:
                return this.fragments.get(position);
            case 1:
                return this.fragments.get(position);
        }
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
