package gallery.ui.listeners;

import androidx.fragment.app.J_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.p0_2;

import java.util.ArrayList;

/**
 * Pager adapter over two parallel lists. Every switch on kind has identical branches, so kind
 * never changes behaviour.
 */
public final class TabPagerAdapter extends p0_2 {
    public final ArrayList<CharSequence> titles;
    public final int kind;
    public final ArrayList<J_2> fragments;

    public TabPagerAdapter(j0_2 fm, int kind) {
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

    @Override

    public final int c() {
        switch (this.kind) {
            default:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
        }
    }

    @Override
    public final CharSequence e(int position) {
        switch (this.kind) {
            default:
                return this.titles.get(position);
            case 1:
                return this.titles.get(position);
        }
    }

    @Override
    public final J_2 m(int position) {
        switch (this.kind) {
            default:
                return this.fragments.get(position);
            case 1:
                return this.fragments.get(position);
        }
    }

    /**
     * Adding fragment and title together keeps the two lists the same length, so index i gives a
     * matching fragment and title.
     */
    public void addFragment(J_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
