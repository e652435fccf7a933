/*
 * Supplies the thirteen pages of an effect picker for one of two screens, chosen by pageMode: mode
 * 0 serves the image editor and any other value serves the puzzle view. Each page is a freshly
 * inflated layout holding a four-column grid RecyclerView. Its adapter lists one effect group from
 * EffectCatalog, so the pager keeps no page state of its own beyond the views it adds to the
 * container.
 */
package app.editor.task;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base.BaseActivity;

import app.viewpager.tabs.MultiTypeAdapter;
import effects.EffectCatalog;

public final class EditPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Cast to EditImageActivity in mode 0 and to PuzzleViewActivity otherwise. Passing the other
     * activity type fails with ClassCastException when a page is built.
     */
    public final BaseActivity activity;
    public final int pageMode;

    public EditPagerAdapter(BaseActivity activity, int pageMode) {
        this.activity = activity;
        this.pageMode = pageMode;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.pageMode) {
            case 0:
                container.removeView((View)object);
                return;

            default:
                container.removeView((View)object);
                return;
        }
    }

    @Override
    public int getCount() {
        switch (pageMode) {
            case 0:
                return 13;
            default:
                return 13;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        switch (this.pageMode) {
            case 0: {
                EditImageActivity editImageActivity = (EditImageActivity) this.activity;
                LayoutInflater editInflater = LayoutInflater.from(editImageActivity.getBaseContext());
                // Inflating with a null parent drops the layout parameters declared on the
                // layout's root, so the container applies its own defaults when the view is added
                // below.
                view = editInflater.inflate(2131558780, null, false);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_effect);
                // setHasFixedSize tells RecyclerView that adapter changes do not alter its own
                // size, so it can skip re-measuring.
                recyclerView.setHasFixedSize(true);
                editImageActivity.getApplicationContext();
                GridLayoutManager layoutManager = new GridLayoutManager(null, 4);
                recyclerView.setLayoutManager(layoutManager);

                // Page order for the image editor is groups first, second, third, fifth, sixth,
                // seventh, thirteenth, eighth, fourth, twelfth, tenth, ninth and eleventh. Every
                // group appears exactly once across positions 0 to 12.
                switch (position) {
                    case 0:
                        // Each adapter receives the application context, its effect group, the
                        // editor activity and a last argument of 0. Only the group changes from
                        // case to case.
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.firstGroup(), editImageActivity, 0));
                        break;
                    case 1:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.secondGroup(), editImageActivity, 0));
                        break;
                    case 2:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.thirdGroup(), editImageActivity, 0));
                        break;
                    case 3:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.fifthGroup(), editImageActivity, 0));
                        break;
                    case 4:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.sixthGroup(), editImageActivity, 0));
                        break;
                    case 5:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.seventhGroup(), editImageActivity, 0));
                        break;
                    case 6:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.thirteenthGroup(), editImageActivity, 0));
                        break;
                    case 7:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.eighthGroup(), editImageActivity, 0));
                        break;
                    case 8:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.fourthGroup(), editImageActivity, 0));
                        break;
                    case 9:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.twelfthGroup(), editImageActivity, 0));
                        break;
                    case 10:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.tenthGroup(), editImageActivity, 0));
                        break;
                    case 11:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.ninthGroup(), editImageActivity, 0));
                        break;
                    case 12:
                        recyclerView.setAdapter(new MultiTypeAdapter(editImageActivity.getApplicationContext(), EffectCatalog.eleventhGroup(), editImageActivity, 0));
                        break;
                }

                // The view is attached here and then returned as the page key, so the pager later
                // hands this same object to isViewFromObject and destroyItem.
                container.addView(view);
                return view;
            }

            // Puzzle view pages use the same layout, grid and adapter arguments as the editor
            // branch. Only the activity type and the order of effect groups differ.
            default: {
                PuzzleViewActivity puzzleViewActivity = (PuzzleViewActivity) this.activity;
                LayoutInflater puzzleInflater = LayoutInflater.from(puzzleViewActivity.getBaseContext());
                view = puzzleInflater.inflate(2131558780, null, false);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_effect);
                recyclerView.setHasFixedSize(true);
                puzzleViewActivity.getApplicationContext();
                GridLayoutManager layoutManager = new GridLayoutManager(null, 4);
                recyclerView.setLayoutManager(layoutManager);

                // Page order for the puzzle view is eighth, fourth, twelfth, tenth, sixth,
                // seventh, thirteenth, first, second, third, fifth, ninth and eleventh. Each group
                // again appears once, and positions 4, 5, 6, 11 and 12 hold the same groups as in
                // the editor order.
                switch (position) {
                    case 0:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.eighthGroup(), puzzleViewActivity, 0));
                        break;
                    case 1:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.fourthGroup(), puzzleViewActivity, 0));
                        break;
                    case 2:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.twelfthGroup(), puzzleViewActivity, 0));
                        break;
                    case 3:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.tenthGroup(), puzzleViewActivity, 0));
                        break;
                    case 4:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.sixthGroup(), puzzleViewActivity, 0));
                        break;
                    case 5:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.seventhGroup(), puzzleViewActivity, 0));
                        break;
                    case 6:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.thirteenthGroup(), puzzleViewActivity, 0));
                        break;
                    case 7:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.firstGroup(), puzzleViewActivity, 0));
                        break;
                    case 8:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.secondGroup(), puzzleViewActivity, 0));
                        break;
                    case 9:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.thirdGroup(), puzzleViewActivity, 0));
                        break;
                    case 10:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.fifthGroup(), puzzleViewActivity, 0));
                        break;
                    case 11:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.ninthGroup(), puzzleViewActivity, 0));
                        break;
                    case 12:
                        recyclerView.setAdapter(new MultiTypeAdapter(puzzleViewActivity.getApplicationContext(), EffectCatalog.eleventhGroup(), puzzleViewActivity, 0));
                        break;
                }

                container.addView(view);
                return view;
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (this.pageMode) {
            case 0:
                return view.equals(object);
            default:
                return view.equals(object);
        }
    }
}
