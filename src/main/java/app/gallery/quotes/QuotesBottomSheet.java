/*
 * Bottom sheet offering four grids of quote backgrounds behind four tabs: colors, drawable
 * resources, images and abstract images. Each grid is a QuotesAdapter over one of this sheet's
 * lists. onCreateView fills all four lists first, adding files found in two storage folders, then
 * configures the grids, wires the tabs and attaches the adapters. Tab clicks go through onClick,
 * and a chosen background is applied to the hosting activity by the item holders, or by
 * onActivityResult for a picked picture.
 */
package app.gallery.quotes;

import androidx.databinding.DataBindingUtil;
import app.databinding.DashboardBinding;
import util.PathUtils;
import lists.ListUtils;
import app.spacing.GridSpacingDecoration;
import uripaths.ViewBindings;
import app.util.wrapper.MediaSource;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class QuotesBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    // Colors, resources ids, image and abstract items
    public QuotesActivity activity;
    public ArrayList<String> colors;
    /**
     * Drawable resource ids for the resource grid, applied with setBackgroundResource on bind and
     * getDrawable on click.
     */
    public ArrayList<Integer> resourceIds;
    /**
     * Image-grid items; PickImageViewHolder treats index 0 as the picker cell.
     */
    public ArrayList<MediaSource> imageItems;
    public ArrayList<MediaSource> abstractItems;

    // Views
    public DashboardBinding binding;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only answers the picker that PickImageViewHolder starts with code 10; a cancelled pick,
        // or any result other than RESULT_OK, is ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            Uri data = intent.getData();
            try {
                // Turns the content Uri into a file path for setBackgroundFromPath; if resolving
                // or applying it fails, the error is dropped and the background stays unchanged.
                String path = ViewBindings.resolvePath(getActivity(), data);
                this.activity.setBackgroundFromPath(path);
            } catch (RuntimeException | URISyntaxException e) {
                // ignored
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Set dashboard visibility
        int id = view.getId();
        // Each case selects one tab and makes exactly its grid visible, hiding the other three; an
        // id that matches no case changes nothing. The second case reuses showDefaultTab for the
        // color grid.
        switch (id) {
            case 2131362030:
                selectTab(3);
                binding.colorList.setVisibility(View.GONE);
                binding.resourceList.setVisibility(View.GONE);
                binding.imageList.setVisibility(View.GONE);
                binding.abstractList.setVisibility(View.VISIBLE);
                break;

            case 2131362031:
                showDefaultTab();
                break;

            case 2131362032:
                selectTab(1);
                binding.colorList.setVisibility(View.GONE);
                binding.resourceList.setVisibility(View.VISIBLE);
                binding.imageList.setVisibility(View.GONE);
                binding.abstractList.setVisibility(View.GONE);
                break;

            case 2131362033:
                selectTab(2);
                binding.colorList.setVisibility(View.GONE);
                binding.resourceList.setVisibility(View.GONE);
                binding.imageList.setVisibility(View.VISIBLE);
                binding.abstractList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, 2131951915);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must exist before anything below, since every grid and tab is reached
        // through it.
        binding = (DashboardBinding) DataBindingUtil.inflate(layoutInflater, 2131558580, viewGroup, false);
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(2131165793);
        // Fill colors list
        this.colors = new ArrayList<>();
        // Overwrites the empty list just created; every entry is a #RRGGBB string, the format the
        // adapter and the color holder parse.
        ArrayList listOf = PathUtils.arrayListOf("#E53935", "#D81B60", "#8E24AA", "#5E35B1", "#1E88E5");
        ListUtils.addAll(listOf, "#00ACC1", "#00897B", "#7CB342", "#FDD835");
        ListUtils.addAll(listOf, "#FB8C00", "#F4511E", "#74FF86", "#FF74DC");
        listOf.add("#FACD46");
        this.colors = listOf;

        // Fill resourceIds list
        this.resourceIds = new ArrayList<>();
        ArrayList resourceList = this.resourceIds;
        PathUtils.addDrawables(2131231208, resourceList, 2131231212, 2131231211, 2131231207);
        PathUtils.addDrawables(2131231192, resourceList, 2131231200, 2131231201, 2131231202);
        PathUtils.addDrawables(2131231203, resourceList, 2131231194, 2131231193, 2131231204);
        resourceList.add(Integer.valueOf(2131231205));
        resourceList.add(Integer.valueOf(2131231195));

        // Fill images list
        this.imageItems = new ArrayList<>();
        MediaSource imageItem;
        // Keep this entry first: PickImageViewHolder treats position 0 as the picker cell and
        // never applies its item, though the adapter still draws it.
        this.imageItems.add(new MediaSource(2131231253));
        this.imageItems.add(new MediaSource(2131230897));
        this.imageItems.add(new MediaSource(2131230899));
        this.imageItems.add(new MediaSource(2131230898));
        
        File imagesDir;
        // On API 30 and above the folder sits under the public Downloads directory, otherwise
        // under the external storage root; both use the same subpath.
        if (Build.VERSION.SDK_INT >= 30) {
            imagesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gallery2022/Images/");
        } else {
            imagesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery2022/Images/");
        }
        // A missing folder is created and adds nothing this time. An existing one adds every entry
        // listFiles returns, subfolders included, in whatever order listFiles gives; a null
        // listing adds none.
        if (!imagesDir.exists()) {
            imagesDir.mkdirs();
        } else {
            File[] imageFiles = imagesDir.listFiles();
            if (imageFiles != null) {
                for(File imageFile : imageFiles) {
                    imageItem = new MediaSource(imageFile.getAbsolutePath());
                    this.imageItems.add(imageItem);
                }
            }
        }
        
        // Fill abstract list
        this.abstractItems = new ArrayList<>();
        // Same pattern as the image list but with no picker cell, so all four bundled entries are
        // applied on click; the first uses the same drawable as the image list's first entry.
        this.abstractItems.add(new MediaSource(2131231253));
        this.abstractItems.add(new MediaSource(2131230855));
        this.abstractItems.add(new MediaSource(2131230857));
        this.abstractItems.add(new MediaSource(2131230856));
        File abstractDir;
        if (Build.VERSION.SDK_INT >= 30) {
            abstractDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gallery2022/Abstract/");
        } else {
            abstractDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery2022/Abstract/");
        }
        
        if (!abstractDir.exists()) {
            abstractDir.mkdirs();
        } else {
            File[] abstractFiles = abstractDir.listFiles();
            if (abstractFiles != null) {
                for(File abstractFile : abstractFiles) {
                    imageItem = new MediaSource(abstractFile.getAbsolutePath());
                    this.abstractItems.add(imageItem);
                }
            }
        }

        // Recycler views
        this.binding.colorList.setHasFixedSize(true);
        this.binding.colorList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.binding.colorList.addItemDecoration(new GridSpacingDecoration(4, dimensionPixelOffset, false));
        this.binding.resourceList.setHasFixedSize(true);
        this.binding.resourceList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.binding.resourceList.addItemDecoration(new GridSpacingDecoration(4, dimensionPixelOffset, false));
        this.binding.imageList.setHasFixedSize(true);
        this.binding.imageList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.binding.imageList.addItemDecoration(new GridSpacingDecoration(4, dimensionPixelOffset, false));
        this.binding.abstractList.setHasFixedSize(true);
        this.binding.abstractList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.binding.abstractList.addItemDecoration(new GridSpacingDecoration(4, dimensionPixelOffset, false));

        // Click listeners
        this.binding.colorTab.setOnClickListener(this);
        this.binding.resourceTab.setOnClickListener(this);
        this.binding.imageTab.setOnClickListener(this);
        this.binding.abstractTab.setOnClickListener(this);

        // Set adapters to recycler view
        this.binding.colorList.setAdapter(new QuotesAdapter(this, 1));
        this.binding.resourceList.setAdapter(new QuotesAdapter(this, 2));
        this.binding.imageList.setAdapter(new QuotesAdapter(this, 3));
        this.binding.abstractList.setAdapter(new QuotesAdapter(this, 0));
        // Starts on the color grid, so exactly one grid is visible when the sheet opens.
        showDefaultTab();
        // Root view
        return this.binding.getRoot();
    }

    /**
     * Marks the color tab selected and shows only the color grid; called on creation and from one
     * tab's click.
     */
    public final void showDefaultTab() {
        selectTab(0);
        binding.colorList.setVisibility(View.VISIBLE);
        binding.resourceList.setVisibility(View.GONE);
        binding.imageList.setVisibility(View.GONE);
        binding.abstractList.setVisibility(View.GONE);
    }

    /**
     * Tab index 0 is colors, 1 resources, 2 images, 3 abstract; exactly one tab ends up selected,
     * and any other index returns without touching the tabs.
     */
    public final void selectTab(int tab) {
        if (tab != 0) {
            if (tab != 1) {
                if (tab != 2) {
                    if (tab == 3) {
                        this.binding.colorTab.setSelected(false);
                        this.binding.abstractTab.setSelected(true);
                        this.binding.resourceTab.setSelected(false);
                        this.binding.imageTab.setSelected(false);
                        return;
                    }
                    return;
                }
                this.binding.colorTab.setSelected(false);
                this.binding.abstractTab.setSelected(false);
                this.binding.resourceTab.setSelected(false);
                this.binding.imageTab.setSelected(true);
                return;
            }
            this.binding.colorTab.setSelected(false);
            this.binding.abstractTab.setSelected(false);
            this.binding.resourceTab.setSelected(true);
            this.binding.imageTab.setSelected(false);
        } else {
            this.binding.colorTab.setSelected(true);
            this.binding.abstractTab.setSelected(false);
            this.binding.resourceTab.setSelected(false);
            this.binding.imageTab.setSelected(false);
        }
    }
}
