/*
 * Builds data-binding objects for inflated layouts by turning each layout resource id into a code
 * from 1 to 59 through a static table, then switching on that code. getDataBinder looks up the
 * code, requires the root view to carry a tag, checks that tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. Many codes pass the root straight
 * to a view-only binding constructor. The others first collect the layout's views into a slot
 * array, build the binding from those slots, clear tags, attach any included child bindings, set
 * every dirty flag and call invalidateAll. Codes 1 to 50 and 51 to 59 sit in two separate
 * switches. The array overload only validates, getLayoutId and convertBrIdToString return fixed
 * values, and collectDependencies adds the library base-adapters mapper.
 */
package com.bramerel.gallery.secret.album.video.status.maker;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityQuotesBinding;
import app.databinding.ActivityRecyclerBinBinding;
import app.databinding.ApkItemBinding;
import app.databinding.BucketItemBinding;
import app.databinding.BucketItemBinding2;
import app.databinding.CardDetailBindingImpl;
import app.databinding.CardGridBindingImpl;
import app.databinding.ClickableItemBinding;
import app.databinding.ConstraintBindingImpl;
import app.databinding.EditorPanelBindingImpl;
import app.databinding.ImageGridBinding;
import app.databinding.FabProgressBinding;
import app.databinding.FolderGridBinding;
import app.databinding.FolderListBinding;
import app.databinding.GalleryGridBinding;
import app.databinding.HeaderBinding;
import app.databinding.ImageTextRowBindingImpl;
import app.databinding.ButtonRecyclerBinding;
import app.databinding.ItemSelectionBinding;
import app.databinding.ItemVaultAudioBinding;
import app.databinding.ItemVaultAudioListBinding;
import app.databinding.ItemVaultDocumentBinding;
import app.databinding.LottieListBinding;
import app.databinding.MainContentBinding;
import app.databinding.MainTabsBinding;
import app.databinding.MainViewBindingImpl;
import app.databinding.MediaRowBinding;
import app.databinding.MultiListBindingImpl;
import app.databinding.PagerContentBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.PhotoDetailsBindingImpl;
import app.databinding.PhotoGridItemBinding;
import app.databinding.PhotoItemBinding2;
import app.databinding.PhotoItemBinding3;
import app.databinding.PhotoItemBinding4;
import app.databinding.PhotoItemSelectableBinding;
import app.databinding.PhotoListBinding;
import app.databinding.PhotoOverlayItemBinding;
import app.databinding.PhotoPlainItemBinding;
import app.databinding.PhotoPreviewBinding;
import app.databinding.PhotoSelectItemBinding;
import app.databinding.PhotoThumbBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.RecycleBinItemBinding;
import app.databinding.RecyclerRowBindingImpl;
import app.databinding.RecyclerScreenBinding;
import app.databinding.SeekBarRowBinding;
import app.databinding.SeekBarRowBindingImpl;
import app.databinding.SelectableItemBinding;
import app.databinding.SizeRowBinding;
import app.databinding.TextItemBinding;
import app.databinding.ThumbnailAddBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.ToolbarContentBindingImpl;
import app.databinding.ToolbarListBindingImpl;
import app.databinding.ToolbarPagerBinding;
import app.databinding.VaultPhotoItemBinding;
import app.databinding.VaultScreenBinding;
import app.databinding.VideoItemBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.VideoListBinding;
import app.databinding.VideoPlayerBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

// import app.photo.task.AdCallback; (not in the tree: a merged class, see case 23)

import java.util.ArrayList;
import java.util.List;

import app.cache.ObjectHolder;
import androidx.viewbinding.ViewBindings;
import util.PathUtils;

/**
 * Holds no instance state; every lookup goes through the shared static table, so all instances
 * behave the same and the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id and valued by a code from 1 to 59. SparseIntArray.get returns 0 for an
   * absent key, so 0 means "no binding for this layout" in both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIdToCode;


  static {
    // The initial capacity of 59 matches the 59 put calls below, one per code. Keys are put in
    // ascending order, so each insert lands at the end of the sorted key array.
    layoutIdToCode = new SparseIntArray(59);
    // Codes are dense and sequential from 1 to 59 because the switch cases and the block
    // arithmetic in getDataBinder depend on them. Adding a layout means appending the next code
    // here together with a matching case in the right block.
    layoutIdToCode.put(2131558443, 1);
    layoutIdToCode.put(2131558445, 2);
    layoutIdToCode.put(2131558448, 3);
    layoutIdToCode.put(2131558450, 4);
    layoutIdToCode.put(2131558454, 5);
    layoutIdToCode.put(2131558455, 6);
    layoutIdToCode.put(2131558456, 7);
    layoutIdToCode.put(2131558457, 8);
    layoutIdToCode.put(2131558458, 9);
    layoutIdToCode.put(2131558470, 10);
    layoutIdToCode.put(2131558473, 11);
    layoutIdToCode.put(2131558484, 12);
    layoutIdToCode.put(2131558494, 13);
    layoutIdToCode.put(2131558502, 14);
    layoutIdToCode.put(2131558518, 15);
    layoutIdToCode.put(2131558563, 16);
    layoutIdToCode.put(2131558566, 17);
    layoutIdToCode.put(2131558567, 18);
    layoutIdToCode.put(2131558572, 19);
    layoutIdToCode.put(2131558578, 20);
    layoutIdToCode.put(2131558579, 21);
    layoutIdToCode.put(2131558580, 22);
    layoutIdToCode.put(2131558581, 23);
    layoutIdToCode.put(2131558582, 24);
    layoutIdToCode.put(2131558583, 25);
    layoutIdToCode.put(2131558585, 26);
    layoutIdToCode.put(2131558587, 27);
    layoutIdToCode.put(2131558599, 28);
    layoutIdToCode.put(2131558601, 29);
    layoutIdToCode.put(2131558603, 30);
    layoutIdToCode.put(2131558604, 31);
    layoutIdToCode.put(2131558606, 32);
    layoutIdToCode.put(2131558608, 33);
    layoutIdToCode.put(2131558610, 34);
    layoutIdToCode.put(2131558618, 35);
    layoutIdToCode.put(2131558621, 36);
    layoutIdToCode.put(2131558626, 37);
    layoutIdToCode.put(2131558627, 38);
    layoutIdToCode.put(2131558629, 39);
    layoutIdToCode.put(2131558631, 40);
    layoutIdToCode.put(2131558632, 41);
    layoutIdToCode.put(2131558633, 42);
    layoutIdToCode.put(2131558634, 43);
    layoutIdToCode.put(2131558635, 44);
    layoutIdToCode.put(2131558636, 45);
    layoutIdToCode.put(2131558637, 46);
    layoutIdToCode.put(2131558638, 47);
    layoutIdToCode.put(2131558639, 48);
    layoutIdToCode.put(2131558640, 49);
    layoutIdToCode.put(2131558641, 50);
    layoutIdToCode.put(2131558642, 51);
    layoutIdToCode.put(2131558643, 52);
    layoutIdToCode.put(2131558644, 53);
    layoutIdToCode.put(2131558645, 54);
    layoutIdToCode.put(2131558646, 55);
    layoutIdToCode.put(2131558648, 56);
    layoutIdToCode.put(2131558766, 57);
    layoutIdToCode.put(2131558781, 58);
    // 59 is the highest code, and (59 - 1) / 50 = 1, so no layout ever falls into a block above 1.
    layoutIdToCode.put(2131558784, 59);
  }

  /**
   * Builds a new list on each call, holding exactly one mapper from the androidx base-adapters
   * library, so that mapper is collected alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id missing from the table. It throws RuntimeException when a known
   * layout's root has no tag and IllegalArgumentException when the tag string does not match.
   * Otherwise it returns a newly built binding. If a slot holds a view of another type than its
   * cast expects, the call fails with ClassCastException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent id yields 0, which skips the whole tagged section and reaches the final return
    // null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only block 1 assigns this variable. Block 0 uses its own local and returns from inside its
    // branch, so this stays null there.
    Y.f_2 result = null;
    // Codes start at 1, so this test separates mapped layouts from the 0 returned for unknown ids.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused, both for the string comparison in each case
      // and for building the error message.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before any switch, so an untagged root fails even when the layout id is
        // valid.
        throw new RuntimeException("view must have a tag");
      }
      // layout codes are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Worked case: code 50 gives 49 / 50 = 0 and is handled here. Code 51 gives 50 / 50 = 1 and
      // goes to the second switch.
      if (block == 0) {
        // Every case, and the default, assigns this local, so it is definitely assigned at the
        // return after the switch.
        Y.f_2 binding;
        // Each case first rejects any tag that is not exactly its "layout/<name>_0" string, so the
        // layout id and the inflated view must agree before a binding is built.
        switch(localizedLayoutId) {
          case 1:
            // equals is called on the literal, so a tag that is not a String simply fails the
            // comparison rather than throwing a ClassCastException.
            if (!"layout/activity_choose_whatsapp_0".equals(tag)) {
              // Passes the received tag and this text to PathUtils.prefixed to build the exception
              // message. The same pattern repeats in every case below.
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_choose_whatsapp is invalid. Received: "));
            }
            // View-only cases hand the tagged root straight to a binding constructor that takes
            // just the view. Any lookup of inner views happens inside that constructor.
            binding = new MainViewBindingImpl(view);
            break;
          case 2:
            if (!"layout/activity_duplicate_images_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_duplicate_images is invalid. Received: "));
            }
            binding = new LottieListBinding(view);
            break;
          case 3: {
            if (!"layout/activity_full_screen_image_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_full_screen_image is invalid. Received: "));
            }
            // Asks for 14 slots, matching indices 0 through 13 read below. Each slot is cast to
            // the view type the layout must hold at that position, so a type mismatch fails here,
            // not later during binding.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 14, null, MainContentBinding.VIEW_ID_MAP);
            LinearLayout layout6 = (LinearLayout) adapter4Obtain[6];
            ImageView image9 = (ImageView) adapter4Obtain[9];
            ImageView image8 = (ImageView) adapter4Obtain[8];
            ImageView image3 = (ImageView) adapter4Obtain[3];
            ImageView image5 = (ImageView) adapter4Obtain[5];
            ViewPager pager1 = (ViewPager) adapter4Obtain[1];
            // Slot 0 is the layout's root container. Its tag is cleared after construction.
            ConstraintLayout layout0 = (ConstraintLayout) adapter4Obtain[0];
            ImageView image10 = (ImageView) adapter4Obtain[10];
            ConstraintLayout layout11 = (ConstraintLayout) adapter4Obtain[11];
            ImageView image12 = (ImageView) adapter4Obtain[12];
            ImageView image7 = (ImageView) adapter4Obtain[7];
            ImageView image13 = (ImageView) adapter4Obtain[13];
            TextView text4 = (TextView) adapter4Obtain[4];
            ConstraintLayout layout2 = (ConstraintLayout) adapter4Obtain[2];
            // The constructor takes the slot views in its own parameter order, which differs from
            // slot order. Keeping the two in step ties each binding field to the right view.
            MainContentBinding mainContent = new MainContentBinding(null, view, layout6, image9, image8, image5, pager1,
                layout0, image10, layout11, image12, image7, image13, text4, layout2);
            // -1L sets all 64 bits, so every tracked property counts as changed before the first
            // bind.
            mainContent.dirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            // The root tag is set only after construction and after the root's own tag has been
            // cleared.
            mainContent.setRootTag(view);
            // Called last, so the first binding pass sees a fully wired object with every flag
            // dirty.
            mainContent.invalidateAll();
            binding = mainContent;
            break;
          }
          case 4: {
            if (!"layout/activity_fullscreen_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_fullscreen is invalid. Received: "));
            }
            // Five slots: index 0 is the root, which is cleared below, and indices 1 to 4 are the
            // pager and three images. Slot 1 must be a ViewPager2 here, unlike the ViewPager used
            // for code 3.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 5, null, PagerContentBinding.VIEW_ID_MAP);
            ImageView image2 = (ImageView) adapter4Obtain[2];
            ImageView image4 = (ImageView) adapter4Obtain[4];
            ImageView image3 = (ImageView) adapter4Obtain[3];
            ViewPager2 pager1 = (ViewPager2) adapter4Obtain[1];
            // Here binding is assigned before the flags are set, so setRootTag below goes through
            // the general variable. It refers to the same object as pagerContent.
            PagerContentBinding pagerContent = new PagerContentBinding(null, view, image2, image4, image3, pager1);
            binding = pagerContent;
            pagerContent.dirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            pagerContent.invalidateAll();
            break;
          }
          // Codes 5 through 8 each check a differently named tag and then build a view-only
          // binding. The tag text and the class chosen must change together.
          case 5:
            if (!"layout/activity_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_list is invalid. Received: "));
            }
            binding = new PhotoItemSelectableBinding(view);
            break;
          case 6:
            if (!"layout/activity_list_apk_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_list_apk is invalid. Received: "));
            }
            binding = new FabProgressBinding(view);
            break;
          case 7:
            if (!"layout/activity_list_audio_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_list_audio is invalid. Received: "));
            }
            binding = new FolderGridBinding(view);
            break;
          case 8:
            if (!"layout/activity_list_document_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_list_document is invalid. Received: "));
            }
            binding = new FolderListBinding(view);
            break;
          case 9: {
            if (!"layout/activity_list_video_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_list_video is invalid. Received: "));
            }
            // This layout has included layouts, so the include table is passed. Slot 3 then holds
            // a child binding instead of a plain view, which is why it is cast to
            // ImageTextRowBinding.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 10, ItemSelectionBinding.includedLayouts, ItemSelectionBinding.viewIdMap);
            ImageView image9 = (ImageView) adapter4Obtain[9];
            ImageView image5 = (ImageView) adapter4Obtain[5];
            RelativeLayout layout1 = (RelativeLayout) adapter4Obtain[1];
            TextView text4 = (TextView) adapter4Obtain[4];
            TextView text6 = (TextView) adapter4Obtain[6];
            ProgressBar progress2 = (ProgressBar) adapter4Obtain[2];
            RecyclerView recycler8 = (RecyclerView) adapter4Obtain[8];
            // Slot 3 is read as a child binding, not a view. The null check below on the binding's
            // stored child covers an include that produced nothing.
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[3];
            ImageView image7 = (ImageView) adapter4Obtain[7];
            ItemSelectionBinding itemSelection = new ItemSelectionBinding(null, view, image9, image5, layout1, text6,
                progress2, recycler8, toolbarBinding, image7);
            binding = itemSelection;
            itemSelection.dirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            // Besides the root, two inner views held by the binding also have their tags cleared
            // before the included child is attached.
            itemSelection.contentLayout.setTag(null);
            itemSelection.titleText.setTag(null);
            // The included child is registered with setContainedBinding only when present, so a
            // null never reaches that call.
            ViewDataBinding included = itemSelection.includedToolbar;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            // The root tag is set after the contained binding is attached and before
            // invalidateAll. Every include-bearing case in this method follows that order.
            binding.setRootTag(view);
            itemSelection.invalidateAll();
            break;
          }
          case 10: {
            if (!"layout/activity_quotes_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_quotes is invalid. Received: "));
            }
            // Twelve slots: slot 1 holds the included toolbar binding, and slots 2 to 11 hold
            // views of mixed types, including an EditText and a MaterialButton.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 12, ActivityQuotesBinding.includedLayouts, ActivityQuotesBinding.viewIdMap);
            LinearLayout layout8 = (LinearLayout) adapter4Obtain[8];
            MaterialButton button7 = (MaterialButton) adapter4Obtain[7];
            ImageView image2 = (ImageView) adapter4Obtain[2];
            EditText input5 = (EditText) adapter4Obtain[5];
            ImageView image4 = (ImageView) adapter4Obtain[4];
            LinearLayout layout9 = (LinearLayout) adapter4Obtain[9];
            ConstraintLayout layout3 = (ConstraintLayout) adapter4Obtain[3];
            LinearLayout layout11 = (LinearLayout) adapter4Obtain[11];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            ImageView image6 = (ImageView) adapter4Obtain[6];
            LinearLayout layout10 = (LinearLayout) adapter4Obtain[10];
            ActivityQuotesBinding quotes = new ActivityQuotesBinding(null, view, layout8, button7, image2, input5, layout9,
                layout3, layout11, toolbarBinding, image6, layout10);
            binding = quotes;
            // This binding's flag field is mDirtyFlags, where some other classes use dirtyFlags.
            // The value written, -1L, is the same.
            quotes.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            ViewDataBinding included = quotes.includedToolbar;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            quotes.invalidateAll();
            break;
          }
          case 11: {
            if (!"layout/activity_recycler_bin_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_recycler_bin is invalid. Received: "));
            }
            // Seven slots. Slot 1 is kept as a raw Object because it is validated by hand below,
            // and slot 2 is the included toolbar binding.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 7, ActivityRecyclerBinBinding.includedLayouts, ActivityRecyclerBinBinding.viewIdMap);
            TextView text6 = (TextView) adapter4Obtain[6];
            RelativeLayout layout5 = (RelativeLayout) adapter4Obtain[5];
            // Slot 1 may be null when the layout produced nothing there. In that case the bottom
            // bar binding ends up null rather than failing.
            Object bottomBarObject = adapter4Obtain[1];
            ObjectHolder bottomBarBinding;
            // Labeled block: break bindBottomBar leaves it once the bottom bar is wrapped,
            // skipping both the throw and the null assignment at its end.
            bindBottomBar: {
              if (bottomBarObject != null) {
                View bottomBarView = (View) bottomBarObject;
                // missingId always holds the id currently being looked up, so a failed lookup
                // names exactly that child. Example: if the first two lookups succeed and the
                // third returns null, missingId is still the third id and the exception message
                // names it.
                int missingId = 2131362007;
                // Each lookup runs only if the previous child was found. The six checks go in this
                // fixed order and stop at the first absent child; the result casts only assert the
                // expected type of each.
                if ((ImageView) ViewBindings.findChildViewById(bottomBarView, 2131362007) != null) {
                  missingId = 2131362265;
                  if ((ImageView) ViewBindings.findChildViewById(bottomBarView, 2131362265) != null) {
                    missingId = 2131363025;
                    if ((ImageView) ViewBindings.findChildViewById(bottomBarView, 2131363025) != null) {
                      missingId = 2131363112;
                      if ((ImageView) ViewBindings.findChildViewById(bottomBarView, 2131363112) != null) {
                        missingId = 2131363126;
                        if ((ImageView) ViewBindings.findChildViewById(bottomBarView, 2131363126) != null) {
                          missingId = 2131363341;
                          if ((TextView) ViewBindings.findChildViewById(bottomBarView, 2131363341) != null) {
                            // All six children were found, so the bar's root is cast to
                            // ConstraintLayout. A root of another type would throw
                            // ClassCastException here.
                            ConstraintLayout bottomBarLayout = (ConstraintLayout) bottomBarView;
                            // The wrapped root, not the raw view, is what the recycler-bin binding
                            // constructor receives below.
                            bottomBarBinding = new ObjectHolder(bottomBarLayout, 20);
                            break bindBottomBar;
                          }
                        }
                      }
                    }
                  }
                }
                // getResourceName turns the missing id into its resource name for the message. It
                // needs Resources, which the bottom bar view supplies.
                String message = "Missing required view with ID: "
                    .concat(bottomBarView.getResources().getResourceName(missingId));
                // Reached only when slot 1 was non-null but one of its six required children was
                // not found.
                throw new NullPointerException(message);
              }
              // Reached only when slot 1 was null. The block then ends normally with no binding
              // for the bottom bar.
              bottomBarBinding = null;
            }
            TextView text3 = (TextView) adapter4Obtain[3];
            RecyclerView recycler4 = (RecyclerView) adapter4Obtain[4];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[2];
            // The constructor receives the wrapped bottom bar, which may be null, alongside the
            // views and the toolbar child binding.
            ActivityRecyclerBinBinding recyclerBin = new ActivityRecyclerBinBinding(null, view, layout5, bottomBarBinding,
                text3, recycler4, toolbarBinding);
            binding = recyclerBin;
            recyclerBin.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            ViewDataBinding included = recyclerBin.includedToolbar;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            recyclerBin.invalidateAll();
            break;
          }
          case 12: {
            if (!"layout/activity_vault_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_vault is invalid. Received: "));
            }
            // Seven slots, with slot 1 the included toolbar binding. The include table and id
            // table come from MainTabsBinding's static fields.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 7, MainTabsBinding.sIncludes, MainTabsBinding.sViewsWithIds);
            FloatingActionButton fab6 = (FloatingActionButton) adapter4Obtain[6];
            ImageView image3 = (ImageView) adapter4Obtain[3];
            TabLayout tabs4 = (TabLayout) adapter4Obtain[4];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            Toolbar toolbar2 = (Toolbar) adapter4Obtain[2];
            ViewPager pager5 = (ViewPager) adapter4Obtain[5];
            MainTabsBinding mainTabs = new MainTabsBinding(null, view, fab6, image3, tabs4, toolbarBinding, toolbar2, pager5);
            binding = mainTabs;
            mainTabs.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            // The child binding is null-checked before registration, as in the other
            // include-bearing cases.
            ViewDataBinding included = mainTabs.toolbarBinding;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            mainTabs.invalidateAll();
            break;
          }
          case 13: {
            if (!"layout/activity_video_editor2_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for activity_video_editor2 is invalid. Received: "));
            }
            // Seven slots. Slot 2 must be a PlayerView and slot 1 the included toolbar binding;
            // any other type throws ClassCastException.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 7, VideoPlayerBinding.sIncludes, VideoPlayerBinding.sViewsWithIds);
            LinearLayout layout3 = (LinearLayout) adapter4Obtain[3];
            PlayerView player2 = (PlayerView) adapter4Obtain[2];
            LinearLayout layout6 = (LinearLayout) adapter4Obtain[6];
            LinearLayout layout5 = (LinearLayout) adapter4Obtain[5];
            LinearLayout layout4 = (LinearLayout) adapter4Obtain[4];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            VideoPlayerBinding videoPlayer = new VideoPlayerBinding(null, view, player2, layout6, layout5, toolbarBinding);
            binding = videoPlayer;
            videoPlayer.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            ViewDataBinding included = videoPlayer.toolbarBinding;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            videoPlayer.invalidateAll();
            break;
          }
          case 14: {
            if (!"layout/adjusment_layout_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for adjusment_layout is invalid. Received: "));
            }
            // Eight slots and no include table, so every slot is a plain view. Seven of them are
            // image views.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 8, null, GalleryGridBinding.sViewIdMap);
            ImageView image2 = (ImageView) adapter4Obtain[2];
            ImageView image4 = (ImageView) adapter4Obtain[4];
            ImageView image1 = (ImageView) adapter4Obtain[1];
            ImageView image6 = (ImageView) adapter4Obtain[6];
            ImageView image5 = (ImageView) adapter4Obtain[5];
            ImageView image7 = (ImageView) adapter4Obtain[7];
            ImageView image3 = (ImageView) adapter4Obtain[3];
            // The seven images go to the constructor in its own order, not slot order.
            GalleryGridBinding galleryGrid = new GalleryGridBinding(null, view, image2, image4, image1, image6, image5,
                image7, image3);
            binding = galleryGrid;
            galleryGrid.mDirtyFlags = -1L;
            ((HorizontalScrollView) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            galleryGrid.invalidateAll();
            break;
          }
          case 15: {
            if (!"layout/colors_layout_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for colors_layout is invalid. Received: "));
            }
            // Seven slots and no includes. The root in slot 0 is cast to ConstraintLayout when its
            // tag is cleared below.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 7, null, RecyclerScreenBinding.sViewIdMap);
            Button button2 = (Button) adapter4Obtain[2];
            Button button3 = (Button) adapter4Obtain[3];
            ConstraintLayout layout4 = (ConstraintLayout) adapter4Obtain[4];
            LinearLayout layout1 = (LinearLayout) adapter4Obtain[1];
            RecyclerView recycler5 = (RecyclerView) adapter4Obtain[5];
            RecyclerView recycler6 = (RecyclerView) adapter4Obtain[6];
            RecyclerScreenBinding recyclerScreen = new RecyclerScreenBinding(null, view, button2, button3, recycler5, recycler6);
            binding = recyclerScreen;
            recyclerScreen.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            recyclerScreen.invalidateAll();
            break;
          }
          case 16:
            if (!"layout/folders_layout_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for folders_layout is invalid. Received: "));
            }
            binding = new BucketItemBinding(view);
            break;
          case 17: {
            if (!"layout/fragment_add_music_dialog_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_add_music_dialog is invalid. Received: "));
            }
            // Twelve slots, covering a PlayerView, a LottieAnimationView and a ProgressBar among
            // plain text and image views.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 12, null, PlayerScreenBinding.sViewIdMap);
            ImageView image1 = (ImageView) adapter4Obtain[1];
            ImageView image4 = (ImageView) adapter4Obtain[4];
            MaterialButton button5 = (MaterialButton) adapter4Obtain[5];
            LottieAnimationView lottie9 = (LottieAnimationView) adapter4Obtain[9];
            ProgressBar progress10 = (ProgressBar) adapter4Obtain[10];
            RelativeLayout layout6 = (RelativeLayout) adapter4Obtain[6];
            TextView text11 = (TextView) adapter4Obtain[11];
            TextView text2 = (TextView) adapter4Obtain[2];
            TextView text8 = (TextView) adapter4Obtain[8];
            TextView text7 = (TextView) adapter4Obtain[7];
            PlayerView player3 = (PlayerView) adapter4Obtain[3];
            PlayerScreenBinding playerScreen = new PlayerScreenBinding(null, view, image1, image4, button5, progress10,
                layout6, text11, text2, player3);
            binding = playerScreen;
            playerScreen.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            playerScreen.invalidateAll();
            break;
          }
          case 18: {
            if (!"layout/fragment_albums_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_albums is invalid. Received: "));
            }
            // Five slots. The root's tag is cleared through the binding's containerLayout field
            // rather than through the slot array.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 5, null, PhotoListBinding.VIEW_IDS);
            ProgressBar progress2 = (ProgressBar) adapter4Obtain[2];
            ConstraintLayout layout0 = (ConstraintLayout) adapter4Obtain[0];
            TextView text4 = (TextView) adapter4Obtain[4];
            RecyclerView recycler3 = (RecyclerView) adapter4Obtain[3];
            SwipeRefreshLayout refresh1 = (SwipeRefreshLayout) adapter4Obtain[1];
            PhotoListBinding photoList = new PhotoListBinding(null, view, progress2, layout0, text4, recycler3, refresh1);
            binding = photoList;
            photoList.dirtyFlags = -1L;
            photoList.containerLayout.setTag(null);
            // Instead of calling setRootTag, this case stores the binding on the root view under a
            // keyed tag. The same key is used for codes 20, 23, 39 and 59.
            view.setTag(2131362258, binding);
            photoList.invalidateAll();
            break;
          }
          case 19:
            if (!"layout/fragment_duplicate_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_duplicate is invalid. Received: "));
            }
            binding = new VaultScreenBinding(view);
            break;
          case 20: {
            if (!"layout/fragment_photos_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_photos is invalid. Received: "));
            }
            // Six slots: slot 1 a ProgressBar, slot 2 a SwipeRefreshLayout, slot 5 a CardView, and
            // slot 0 the root.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 6, null, VideoListBinding.VIEW_IDS);
            ProgressBar progress1 = (ProgressBar) adapter4Obtain[1];
            CardView card5 = (CardView) adapter4Obtain[5];
            ConstraintLayout layout0 = (ConstraintLayout) adapter4Obtain[0];
            TextView text4 = (TextView) adapter4Obtain[4];
            RecyclerView recycler3 = (RecyclerView) adapter4Obtain[3];
            SwipeRefreshLayout refresh2 = (SwipeRefreshLayout) adapter4Obtain[2];
            VideoListBinding videoList = new VideoListBinding(null, view, card5, layout0, text4, recycler3, refresh2);
            binding = videoList;
            videoList.dirtyFlags = -1L;
            videoList.containerLayout.setTag(null);
            view.setTag(2131362258, binding);
            videoList.invalidateAll();
            break;
          }
          case 21: {
            if (!"layout/fragment_quotes_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_quotes is invalid. Received: "));
            }
            // Four slots: slot 1 is the included header binding, and slots 2 and 3 are two
            // recycler views.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 4, ToolbarListBindingImpl.sIncludes, ToolbarListBindingImpl.sViewsWithIds);
            RecyclerView recycler2 = (RecyclerView) adapter4Obtain[2];
            RecyclerView recycler3 = (RecyclerView) adapter4Obtain[3];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            ToolbarListBindingImpl toolbarList = new ToolbarListBindingImpl(null, view, recycler2, recycler3, toolbarBinding);
            binding = toolbarList;
            toolbarList.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            // The included binding is read back from the header field before registration and
            // skipped when null.
            ViewDataBinding included = toolbarList.header;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            toolbarList.invalidateAll();
            break;
          }
          case 22: {
            if (!"layout/fragment_quotes_backgroun_bottom_sheet_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag,
                  "The tag for fragment_quotes_backgroun_bottom_sheet is invalid. Received: "));
            }
            // Eleven slots and no includes. The root in slot 0 is a MaterialCardView, so the
            // tag-clearing cast below uses that type.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 11, null, MultiListBindingImpl.sViewsWithIds);
            RecyclerView recycler10 = (RecyclerView) adapter4Obtain[10];
            TextView text6 = (TextView) adapter4Obtain[6];
            TextView text3 = (TextView) adapter4Obtain[3];
            TextView text4 = (TextView) adapter4Obtain[4];
            TextView text5 = (TextView) adapter4Obtain[5];
            RecyclerView recycler7 = (RecyclerView) adapter4Obtain[7];
            RecyclerView recycler8 = (RecyclerView) adapter4Obtain[8];
            RecyclerView recycler9 = (RecyclerView) adapter4Obtain[9];
            HorizontalScrollView scroll2 = (HorizontalScrollView) adapter4Obtain[2];
            TextView text1 = (TextView) adapter4Obtain[1];
            MultiListBindingImpl multiList = new MultiListBindingImpl(null, view, recycler10, text6, text3, text4, text5,
                recycler7, recycler8, recycler9);
            binding = multiList;
            multiList.mDirtyFlags = -1L;
            ((MaterialCardView) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            multiList.invalidateAll();
            break;
          }
          case 23: {
            if (!"layout/fragment_security_question_dialog_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag,
                  "The tag for fragment_security_question_dialog is invalid. Received: "));
            }
            // Twelve slots with no include table.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 12, null, ConstraintBindingImpl.sViewsWithIds);
            TextView text6 = (TextView) adapter4Obtain[6];
            Button button11 = (Button) adapter4Obtain[11];
            Button button10 = (Button) adapter4Obtain[10];
            EditText input7 = (EditText) adapter4Obtain[7];
            ConstraintLayout layout0 = (ConstraintLayout) adapter4Obtain[0];
            Spinner spinner4 = (Spinner) adapter4Obtain[4];
            TextView text8 = (TextView) adapter4Obtain[8];
            TextView text9 = (TextView) adapter4Obtain[9];
            TextView text3 = (TextView) adapter4Obtain[3];
            Object includedView = adapter4Obtain[1];
            if (includedView != null) {
              // AdCallback.bind((View) includedView); app.photo.task.AdCallback (a view binding's bind for this include) is not in the tree
            }
            View boundView2 = (View) adapter4Obtain[2];
            View boundView5 = (View) adapter4Obtain[5];
            // Only three views go to the constructor: the root layout and the plain views from
            // slots 2 and 5.
            ConstraintBindingImpl securityQuestion = new ConstraintBindingImpl(null, view, layout0, boundView2, boundView5);
            securityQuestion.mDirtyFlags = -1L;
            ((ConstraintLayout) securityQuestion.rootLayout).setTag(null);
            view.setTag(2131362258, securityQuestion);
            securityQuestion.invalidateAll();
            // binding is assigned last here, after invalidateAll rather than right after
            // construction. The returned object is the same one.
            binding = securityQuestion;
            break;
          }
          case 24: {
            if (!"layout/fragment_text_add_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_text_add is invalid. Received: "));
            }
            // Eleven slots. Slots 2, 3, 4 and 5 hold child bindings produced through the include
            // table, and the rest hold views.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 11, EditorPanelBindingImpl.sIncludes, EditorPanelBindingImpl.sViewsWithIds);
            ImageGridBinding elementImage4 = (ImageGridBinding) adapter4Obtain[4];
            BottomNavigationView bottomNav10 = (BottomNavigationView) adapter4Obtain[10];
            ButtonRecyclerBinding explarLeaf3 = (ButtonRecyclerBinding) adapter4Obtain[3];
            ImageView image6 = (ImageView) adapter4Obtain[6];
            EditText input9 = (EditText) adapter4Obtain[9];
            RecyclerView recycler1 = (RecyclerView) adapter4Obtain[1];
            ImageView image8 = (ImageView) adapter4Obtain[8];
            ConstraintLayout layout7 = (ConstraintLayout) adapter4Obtain[7];
            SeekBarRowBinding rvSeek5 = (SeekBarRowBinding) adapter4Obtain[5];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[2];
            // The child bindings and the views go to the constructor in its own parameter order,
            // mixing both kinds.
            EditorPanelBindingImpl editorPanel = new EditorPanelBindingImpl(null, view, elementImage4, bottomNav10,
                explarLeaf3, image6, input9, recycler1, layout7, rvSeek5, toolbarBinding);
            binding = editorPanel;
            editorPanel.mDirtyFlags = -1L;
            // Four child bindings are registered one after another, each skipped when null. They
            // are read from the toolbar, colors_panel, seek_bars and adjustment_layout fields in
            // that order.
            ViewDataBinding includedImage = editorPanel.toolbar;
            if (includedImage != null) {
              binding.setContainedBinding(includedImage);
            }
            ViewDataBinding includedLeaf = editorPanel.colors_panel;
            if (includedLeaf != null) {
              binding.setContainedBinding(includedLeaf);
            }
            // Tag clearing happens between the second and third registrations. Both the inner
            // layout and the root are cleared before the last two children are attached.
            editorPanel.layout.setTag(null);
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            ViewDataBinding includedSeek = editorPanel.seek_bars;
            if (includedSeek != null) {
              binding.setContainedBinding(includedSeek);
            }
            ViewDataBinding includedToolbar = editorPanel.adjustment_layout;
            if (includedToolbar != null) {
              binding.setContainedBinding(includedToolbar);
            }
            binding.setRootTag(view);
            editorPanel.invalidateAll();
            break;
          }
          case 25: {
            if (!"layout/fragment_tools_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for fragment_tools is invalid. Received: "));
            }
            // Nine slots: six card views, two linear layouts and the root.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 9, null, CardGridBindingImpl.sViewsWithIds);
            CardView card4 = (CardView) adapter4Obtain[4];
            CardView card3 = (CardView) adapter4Obtain[3];
            CardView card6 = (CardView) adapter4Obtain[6];
            CardView card7 = (CardView) adapter4Obtain[7];
            CardView card8 = (CardView) adapter4Obtain[8];
            CardView card2 = (CardView) adapter4Obtain[2];
            LinearLayout layout1 = (LinearLayout) adapter4Obtain[1];
            LinearLayout layout5 = (LinearLayout) adapter4Obtain[5];
            // Only the six cards are passed to the constructor, in an order that differs from slot
            // order.
            CardGridBindingImpl cardGrid = new CardGridBindingImpl(null, view, card4, card3, card6, card7, card8, card2);
            binding = cardGrid;
            cardGrid.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            cardGrid.invalidateAll();
            break;
          }
          case 26: {
            if (!"layout/fragment_typp_graphy_bottom_sheet_dialog_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag,
                  "The tag for fragment_typp_graphy_bottom_sheet_dialog is invalid. Received: "));
            }
            // Two slots: the root and a single recycler view.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 2, null, RecyclerRowBindingImpl.sViewsWithIds);
            RecyclerView recycler1 = (RecyclerView) adapter4Obtain[1];
            RecyclerRowBindingImpl recyclerRow = new RecyclerRowBindingImpl(null, view, recycler1);
            binding = recyclerRow;
            recyclerRow.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            recyclerRow.invalidateAll();
            break;
          }
          case 27: {
            if (!"layout/fragment_vault_add_media_file_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag,
                  "The tag for fragment_vault_add_media_file is invalid. Received: "));
            }
            // Seven slots, though the constructor takes only the included header binding from slot
            // 1.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 7, ToolbarContentBindingImpl.sIncludes, ToolbarContentBindingImpl.sViewsWithIds);
            ImageView image2 = (ImageView) adapter4Obtain[2];
            TextView text6 = (TextView) adapter4Obtain[6];
            ProgressBar progress5 = (ProgressBar) adapter4Obtain[5];
            RecyclerView recycler4 = (RecyclerView) adapter4Obtain[4];
            RecyclerView recycler3 = (RecyclerView) adapter4Obtain[3];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            ToolbarContentBindingImpl toolbarContent = new ToolbarContentBindingImpl(null, view, toolbarBinding);
            binding = toolbarContent;
            toolbarContent.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            // The header field is cast back to ImageTextRowBinding before being widened to
            // ViewDataBinding for registration.
            ViewDataBinding included = (ImageTextRowBinding) toolbarContent.header;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            toolbarContent.invalidateAll();
            break;
          }
          // Codes 28, 29 and 31, and codes 34 to 50 except 39, follow the same view-only pattern:
          // tag check, then a single-argument constructor.
          case 28:
            if (!"layout/item_albums_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_albums is invalid. Received: "));
            }
            binding = new BucketItemBinding2(view);
            break;
          case 29:
            if (!"layout/item_bottomsheet_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_bottomsheet is invalid. Received: "));
            }
            binding = new PhotoDetailsBindingImpl(view);
            break;
          case 30: {
            if (!"layout/item_color_dialog_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_color_dialog is invalid. Received: "));
            }
            // Six slots, using the include and id tables from ToolbarPagerBinding's INCLUDES and
            // VIEW_ID_MAP fields.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 6, ToolbarPagerBinding.INCLUDES, ToolbarPagerBinding.VIEW_ID_MAP);
            ImageView image4 = (ImageView) adapter4Obtain[4];
            ImageView image3 = (ImageView) adapter4Obtain[3];
            RecyclerView recycler5 = (RecyclerView) adapter4Obtain[5];
            ConstraintLayout layout2 = (ConstraintLayout) adapter4Obtain[2];
            ImageTextRowBinding toolbarBinding = (ImageTextRowBinding) adapter4Obtain[1];
            ToolbarPagerBinding toolbarPager = new ToolbarPagerBinding(null, view, image4, image3, recycler5, toolbarBinding);
            binding = toolbarPager;
            toolbarPager.dirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            ViewDataBinding included = toolbarPager.header;
            if (included != null) {
              binding.setContainedBinding(included);
            }
            binding.setRootTag(view);
            toolbarPager.invalidateAll();
            break;
          }
          case 31:
            if (!"layout/item_dup_found_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_dup_found is invalid. Received: "));
            }
            binding = new PhotoItemBinding2(view);
            break;
          case 32: {
            if (!"layout/item_fullscreen_image_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_fullscreen_image is invalid. Received: "));
            }
            // Passes null for both the include table and the id map. Slots 1 and 2 are the two
            // images.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 3, null, null);
            ImageView image1 = (ImageView) adapter4Obtain[1];
            ImageView image2 = (ImageView) adapter4Obtain[2];
            PhotoPreviewBinding photoPreview = new PhotoPreviewBinding(null, view, image1, image2);
            binding = photoPreview;
            // Both image views and the root have their tags cleared before the root tag is set.
            photoPreview.dirtyFlags = -1L;
            photoPreview.ivPreview.setTag(null);
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            photoPreview.ivVideoPlay.setTag(null);
            binding.setRootTag(view);
            photoPreview.invalidateAll();
            break;
          }
          case 33: {
            if (!"layout/item_header_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_header is invalid. Received: "));
            }
            // Two slots with no tables: slot 0 is the root and slot 1 the title text view.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 2, null, null);
            TextView text1 = (TextView) adapter4Obtain[1];
            TextItemBinding textItem = new TextItemBinding(null, view, text1);
            binding = textItem;
            textItem.dirtyFlags = -1L;
            textItem.title.setTag(null);
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            binding.setRootTag(view);
            textItem.invalidateAll();
            break;
          }
          case 34:
            if (!"layout/item_header_videos_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_header_videos is invalid. Received: "));
            }
            // Uses TextItemBinding's view-only constructor, while code 33 maps slots and uses its
            // three-argument constructor.
            binding = new TextItemBinding(view);
            break;
          case 35:
            if (!"layout/item_photo_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_photo is invalid. Received: "));
            }
            binding = new ClickableItemBinding(view);
            break;
          case 36:
            if (!"layout/item_photobyfolder_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_photobyfolder is invalid. Received: "));
            }
            binding = new VideoItemBinding2(view);
            break;
          case 37:
            if (!"layout/item_rec_full_screen_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_rec_full_screen is invalid. Received: "));
            }
            binding = new PhotoItemBinding3(view);
            break;
          case 38:
            if (!"layout/item_recyclerbin_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_recyclerbin is invalid. Received: "));
            }
            binding = new RecycleBinItemBinding(view);
            break;
          case 39: {
            if (!"layout/item_select_folder_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_select_folder is invalid. Received: "));
            }
            // Three slots. The RelativeLayout in slot 0 is the only view the HeaderBinding
            // constructor takes.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 3, null, HeaderBinding.viewIdMap);
            ImageView image1 = (ImageView) adapter4Obtain[1];
            RelativeLayout layout0 = (RelativeLayout) adapter4Obtain[0];
            TextView text2 = (TextView) adapter4Obtain[2];
            HeaderBinding header = new HeaderBinding(null, view, layout0);
            binding = header;
            header.dirtyFlags = -1L;
            ((RelativeLayout) header.header).setTag(null);
            view.setTag(2131362258, binding);
            header.invalidateAll();
            break;
          }
          case 40:
            if (!"layout/item_vault_apk_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_apk is invalid. Received: "));
            }
            binding = new ApkItemBinding(view);
            break;
          case 41:
            if (!"layout/item_vault_apk_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_apk_list is invalid. Received: "));
            }
            binding = new PhotoDetailBinding(view);
            break;
          case 42:
            if (!"layout/item_vault_audio_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_audio is invalid. Received: "));
            }
            binding = new ItemVaultAudioBinding(view);
            break;
          case 43:
            if (!"layout/item_vault_audio_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_audio_list is invalid. Received: "));
            }
            binding = new ItemVaultAudioListBinding(view);
            break;
          case 44:
            if (!"layout/item_vault_document_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_document is invalid. Received: "));
            }
            binding = new ItemVaultDocumentBinding(view);
            break;
          case 45:
            if (!"layout/item_vault_document_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_document_list is invalid. Received: "));
            }
            binding = new PhotoItemBinding4(view);
            break;
          case 46:
            if (!"layout/item_vault_media_apk_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_media_apk is invalid. Received: "));
            }
            binding = new SelectableItemBinding(view);
            break;
          case 47:
            if (!"layout/item_vault_media_audio_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_media_audio is invalid. Received: "));
            }
            binding = new MediaRowBinding(view);
            break;
          case 48:
            if (!"layout/item_vault_media_document_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_media_document is invalid. Received: "));
            }
            binding = new SizeRowBinding(view);
            break;
          case 49:
            if (!"layout/item_vault_media_photo_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_media_photo is invalid. Received: "));
            }
            binding = new PhotoThumbBinding(view);
            break;
          case 50:
            if (!"layout/item_vault_media_video_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_media_video is invalid. Received: "));
            }
            binding = new PhotoGridItemBinding(view);
            break;
          // Each code from 1 to 50 has a case above, so this branch only runs if the table gains a
          // code in this range without a matching case.
          default:
            binding = null;
            break;
        }
        // Returns directly, so the block 1 test is never reached once block 0 has matched.
        return binding;
      }
      // Codes 51 to 59 land here, and these cases assign the method-level result instead of a
      // local.
      if (block == 1) {
        switch(localizedLayoutId) {
          case 51:
            if (!"layout/item_vault_photo_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_photo is invalid. Received: "));
            }
            result = new VaultPhotoItemBinding(view);
            break;
          case 52:
            if (!"layout/item_vault_photo_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_photo_list is invalid. Received: "));
            }
            result = new PhotoOverlayItemBinding(view);
            break;
          case 53:
            if (!"layout/item_vault_video_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_video is invalid. Received: "));
            }
            result = new VideoItemBinding(view);
            break;
          case 54:
            if (!"layout/item_vault_video_list_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_vault_video_list is invalid. Received: "));
            }
            result = new PhotoSelectItemBinding(view);
            break;
          case 55:
            if (!"layout/item_video_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_video is invalid. Received: "));
            }
            result = new ThumbnailAddBinding(view);
            break;
          case 56:
            if (!"layout/item_video_by_folder_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for item_video_by_folder is invalid. Received: "));
            }
            result = new PhotoPlainItemBinding(view);
            break;
          case 57: {
            if (!"layout/setting_layout_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for setting_layout is invalid. Received: "));
            }
            // Twenty-two slots, indices 0 to 21. Slots 8, 11, 14, 17 and 20 are kept as plain View
            // values.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 22, null, CardDetailBindingImpl.sViewsWithIds);
            RelativeLayout layout1 = (RelativeLayout) adapter4Obtain[1];
            RelativeLayout layout2 = (RelativeLayout) adapter4Obtain[2];
            CardView card4 = (CardView) adapter4Obtain[4];
            RelativeLayout layout12 = (RelativeLayout) adapter4Obtain[12];
            RelativeLayout layout6 = (RelativeLayout) adapter4Obtain[6];
            RelativeLayout layout9 = (RelativeLayout) adapter4Obtain[9];
            RelativeLayout layout15 = (RelativeLayout) adapter4Obtain[15];
            RelativeLayout layout18 = (RelativeLayout) adapter4Obtain[18];
            TextView text3 = (TextView) adapter4Obtain[3];
            ImageView image13 = (ImageView) adapter4Obtain[13];
            ImageView image7 = (ImageView) adapter4Obtain[7];
            TextView text5 = (TextView) adapter4Obtain[5];
            ImageView image10 = (ImageView) adapter4Obtain[10];
            ImageView image16 = (ImageView) adapter4Obtain[16];
            ImageView image19 = (ImageView) adapter4Obtain[19];
            TextView text21 = (TextView) adapter4Obtain[21];
            View boundView8 = (View) adapter4Obtain[8];
            View boundView14 = (View) adapter4Obtain[14];
            View boundView17 = (View) adapter4Obtain[17];
            View boundView20 = (View) adapter4Obtain[20];
            View boundView11 = (View) adapter4Obtain[11];
            // The constructor takes thirteen of those views plus the component and the root, in an
            // order that differs from slot order.
            CardDetailBindingImpl settings = new CardDetailBindingImpl(null, view, layout2, card4, layout12, layout6,
                layout9, layout15, layout18, text21, boundView8, boundView14, boundView17, boundView20, boundView11);
            result = settings;
            settings.mDirtyFlags = -1L;
            ((RelativeLayout) adapter4Obtain[0]).setTag(null);
            // setRootTag goes through result, which already refers to the same settings object.
            result.setRootTag(view);
            settings.invalidateAll();
            break;
          }
          case 58: {
            if (!"layout/stroke_layout_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for stroke_layout is invalid. Received: "));
            }
            // Three slots: the root, a SeekBar in slot 1 and a RecyclerView in slot 2.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 3, null, SeekBarRowBindingImpl.sViewsWithIds);
            RecyclerView recycler2 = (RecyclerView) adapter4Obtain[2];
            SeekBar seekBar1 = (SeekBar) adapter4Obtain[1];
            SeekBarRowBindingImpl seekBarRow = new SeekBarRowBindingImpl(null, view, recycler2, seekBar1);
            result = seekBarRow;
            seekBarRow.mDirtyFlags = -1L;
            ((ConstraintLayout) adapter4Obtain[0]).setTag(null);
            result.setRootTag(view);
            seekBarRow.invalidateAll();
            break;
          }
          case 59: {
            if (!"layout/toolbar_back_0".equals(tag)) {
              throw new IllegalArgumentException(PathUtils.prefixed(tag, "The tag for toolbar_back is invalid. Received: "));
            }
            // Three slots. The constructor takes the image, the root layout and the text view.
            Object[] adapter4Obtain = Y.f_2.mapBindings(view, 3, null, ImageTextRowBindingImpl.sViewsWithIds);
            ImageView image1 = (ImageView) adapter4Obtain[1];
            ConstraintLayout layout0 = (ConstraintLayout) adapter4Obtain[0];
            TextView text2 = (TextView) adapter4Obtain[2];
            ImageTextRowBindingImpl imageTextRow = new ImageTextRowBindingImpl(null, view, image1, layout0, text2);
            imageTextRow.mDirtyFlags = -1L;
            // The root is cleared through the binding's layout field, and then the binding is
            // stored on the view under the keyed tag, as for code 18.
            imageTextRow.layout.setTag(null);
            view.setTag(2131362258, imageTextRow);
            imageTextRow.invalidateAll();
            result = imageTextRow;
            break;
          }
          // Each code from 51 to 59 has a case, so this branch leaves result null only if the
          // table gains a code in this range without a case.
          default:
            break;
        }
        return result;
      }
    }
    // Reached when the layout id is missing from the table. Since codes stop at 59, no block above
    // 1 exists to fall through to here.
    return null;
  }

  /**
   * Never returns a binding. It only checks, for a mapped layout, that the first view carries a
   * tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns here before any index is read, so views[0] below is never accessed on
    // an empty array.
    if(views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts in the table. Unmapped ids and
    // tagged first views fall through to null.
    if(layoutIdToCode.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Returns 0 for every tag, null included, so no tag string maps back to a layout through this
   * mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, so this mapper supplies no names for binding-resource ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
