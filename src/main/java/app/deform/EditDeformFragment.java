/*
 * Shows a full-screen dialog for deforming a bitmap. onCreateView inflates the layout, wires four
 * tab containers to one shared click listener, and wires the seek bar and a -20..20 degree bar to
 * their listeners. It also hands sourceBitmap to the PhotoEditorView and its GL surface. The
 * filter lives in deformFilter and the drag start in touchX/touchY. DeformPointTask reads both,
 * while StickerDeformTask reads the filter and the editor's stickers, and both skip work while the
 * filter is null. onDestroy releases the filter and pauses the GL view. highlightTab restyles the
 * tab list built in onCreateView, so it must run only after that.
 */
package app.deform;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.filters.DegreeSeekBar;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;

import app.editor.ui.SeekBarChangeHandler;

import glview.EditGLSurfaceView;
import gl.SurfaceEvent;

import sticker.StickerIcon;

import action.IconAction;

import app.cache.TypedDelegate;

import app.filter.DialogTouchListener;

import app.photo.task.ObjectHolder;

import app.tasks.DeferredInit;

import java.util.ArrayList;
import java.util.Arrays;

import listener.DeformScrollListener;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class EditDeformFragment extends DialogFragment {
    /**
     * Must be set before onCreateView runs. There it goes to the image view, the GL surface and
     * currentBitmap, and a null value is passed along unchecked.
     */
    public Bitmap sourceBitmap;
    public RelativeLayout optionsPanel;
    public PhotoEditorView photoEditorView;
    public EditGLSurfaceView glView;
    public EditImageActivity editActivity;
    public int tabIndex = 7;
    public ViewGroup container;
    public DegreeSeekBar degreeSeekBar;
    public LinearLayout toolbarLayout;
    public RelativeLayout tabOne;
    public ImageView tabIcon1;
    public ImageView tabIcon2;
    public ImageView tabIcon3;
    public ImageView tabIcon4;
    public TextView tabLabel1;
    public TextView tabLabel2;
    public TextView tabLabel3;
    public TextView tabLabel4;
    public SeekBar seekBar;
    /**
     * Built in onCreateView in tab order 0 to 3. highlightTab treats a position in this list as
     * the tab index, so a new tab must be appended in the same order as its view.
     */
    public ArrayList tabs;
    /**
     * Start point of a drag. DeformPointTask deforms from here to its own x and y, so these must
     * hold the previous touch position before such a task runs.
     */
    public float touchX;
    public float touchY;
    /**
     * Null until assigned and again after onDestroy releases it. Both task classes check it before
     * deforming, so tasks that run after onDestroy find null and do nothing.
     */
    public CGEDeformFilterWrapper deformFilter;
    /**
     * Created once with the fragment, so all four tab containers share this one listener. The seek
     * bar shares the next one, and both hold a reference to this fragment.
     */
    public final ToolbarClickListener tabClickListener = new ToolbarClickListener(this);
    public final SeekBarChangeHandler seekChangeListener = new SeekBarChangeHandler(this, 2);

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = 2131951920;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With a retained instance, the fragment object and fields such as sourceBitmap and
        // deformFilter survive activity recreation. onCreateView still runs again and rebuilds
        // every view.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Window features must be requested before the dialog's content is set, which is why these
        // calls come before the layout is inflated and returned.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        View inflate = layoutInflater.inflate(2131558506, viewGroup, false);
        DegreeSeekBar degreeSeekBar2 = (DegreeSeekBar) inflate.findViewById(2131362604);
        this.degreeSeekBar = degreeSeekBar2;
        // Values from -20 to 20 are reported to the DeformScrollListener set further down, which
        // is what builds StickerDeformTask runs.
        degreeSeekBar2.setDegreeRange(-20, 20);
        PhotoEditorView photoEditorView2 = (PhotoEditorView) inflate.findViewById(2131362924);
        this.photoEditorView = photoEditorView2;
        this.glView = photoEditorView2.getGLSurfaceView();
        this.optionsPanel = (RelativeLayout) inflate.findViewById(2131362716);
        this.tabIcon1 = (ImageView) inflate.findViewById(2131362037);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(2131363507);
        // One listener serves all four tab containers, so it has to tell the tabs apart by the
        // clicked view.
        ToolbarClickListener clickListener = this.tabClickListener;
        relativeLayout.setOnClickListener(clickListener);
        this.tabLabel1 = (TextView) inflate.findViewById(2131363354);
        this.tabIcon2 = (ImageView) inflate.findViewById(2131363492);
        ((RelativeLayout) inflate.findViewById(2131363516)).setOnClickListener(clickListener);
        this.tabLabel2 = (TextView) inflate.findViewById(2131363374);
        this.tabOne = (RelativeLayout) inflate.findViewById(2131363022);
        this.tabOne.setOnClickListener(clickListener);
        this.tabIcon3 = (ImageView) inflate.findViewById(2131363102);
        ((RelativeLayout) inflate.findViewById(2131363510)).setOnClickListener(clickListener);
        this.tabLabel3 = (TextView) inflate.findViewById(2131363370);
        this.tabIcon4 = (ImageView) inflate.findViewById(2131362395);
        ((RelativeLayout) inflate.findViewById(2131363508)).setOnClickListener(clickListener);
        this.tabLabel4 = (TextView) inflate.findViewById(2131363360);
        this.toolbarLayout = (LinearLayout) inflate.findViewById(2131362726);
        this.container = viewGroup;
        SeekBar seekBar2 = (SeekBar) inflate.findViewById(2131362603);
        this.seekBar = seekBar2;
        seekBar2.setOnSeekBarChangeListener(this.seekChangeListener);
        // Each entry pairs a tab's icon and label with two drawable resources. highlightTab swaps
        // the icon between them and recolours the label.
        ArrayList arrayList = new ArrayList();
        this.tabs = arrayList;
        arrayList.add(new PlayerStateListener(this.tabIcon1, this.tabLabel1, 2131230941, 2131230943));
        this.tabs.add(new PlayerStateListener(this.tabIcon2, this.tabLabel2, 2131231770, 2131231771));
        this.tabs.add(new PlayerStateListener(this.tabIcon3, this.tabLabel3, 2131231653, 2131231654));
        this.tabs.add(new PlayerStateListener(this.tabIcon4, this.tabLabel4, 2131230904, 2131230905));
        this.degreeSeekBar.setScrollingListener(new DeformScrollListener(this));
        // Both corner icons use IconAction(29) and the ZOOM name, differing only in drawable and
        // the int argument, 3 or 2.
        StickerIcon[] stickerIconArr = new StickerIcon[2];
        StickerIcon stickerIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), 2131231393), 3, "ZOOM");
        stickerIcon.action = new IconAction(29);
        stickerIconArr[0] = stickerIcon;
        StickerIcon stickerIcon2 = new StickerIcon(ContextCompat.getDrawable(getContext(), 2131231394), 2, "ZOOM");
        stickerIcon2.action = new IconAction(29);
        stickerIconArr[1] = stickerIcon2;
        this.photoEditorView.setIcons(Arrays.asList(stickerIconArr));
        this.photoEditorView.setBackgroundColor(-16777216);
        this.photoEditorView.setLocked(false);
        PhotoEditorView photoEditorView3 = this.photoEditorView;
        photoEditorView3.showBorder = true;
        photoEditorView3.postInvalidate();
        // Sticker events and, below, the GL surface-created callback both route back to this
        // fragment through objects tagged 29.
        this.photoEditorView.stickerListener = new TypedDelegate(this, 29);
        ((ImageView) inflate.findViewById(2131362204)).setOnTouchListener(new DialogTouchListener(this, 2));
        inflate.findViewById(2131362577).setOnClickListener(new StartTaskClickListener(this));
        inflate.findViewById(2131362558).setOnClickListener(new DismissClickListener(this));
        PhotoEditorView photoEditorView4 = this.photoEditorView;
        Bitmap bitmap = this.sourceBitmap;
        ObjectHolder surfaceCallback = new ObjectHolder(this, 29);
        photoEditorView4.imageView.setImageBitmap(bitmap);
        // The GL surface may not be ready yet; then the bitmap is set once it is created
        if (photoEditorView4.glSurfaceView.getImageHandler() != null) {
            photoEditorView4.glSurfaceView.setImageBitmap(bitmap);
        } else {
            photoEditorView4.glSurfaceView.setSurfaceCreatedCallback(surfaceCallback);
        }
        // currentBitmap is set in either branch, so the editor holds the bitmap even while the GL
        // surface is still pending.
        photoEditorView4.currentBitmap = bitmap;
        // post defers this setup to the UI thread's queue, so it runs after this method returns
        // and the inflated view is attached.
        this.photoEditorView.post(new DeferredInit(this, 4));
        // Visibility 8 is View.GONE. The degree bar, first tab, toolbar and options panel start
        // hidden and take no layout space.
        this.degreeSeekBar.setVisibility(8);
        this.tabOne.setVisibility(8);
        this.toolbarLayout.setVisibility(8);
        this.optionsPanel.setVisibility(8);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The filter is released and then cleared before the GL view is touched. Any
        // DeformPointTask or StickerDeformTask that runs afterwards finds null and skips its
        // deform.
        CGEDeformFilterWrapper cGEDeformFilterWrapper = this.deformFilter;
        if (cGEDeformFilterWrapper != null) {
            cGEDeformFilterWrapper.release(true);
            this.deformFilter = null;
        }
        EditGLSurfaceView editGLSurfaceView = this.glView;
        // The event is queued only when an image handler exists. queueEvent runs it on the GL
        // thread, not on this UI thread.
        if (editGLSurfaceView.imageHandler != null) {
            editGLSurfaceView.queueEvent(new SurfaceEvent(editGLSurfaceView, 1));
        }
        // glView is used without a null check, so onCreateView must have run before the fragment
        // is destroyed.
        this.glView.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both sizes, so the dialog fills the screen over a black
            // background.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    /**
     * Selects only the tab at index and resets all others. An index outside 0..tabs.size()-1
     * leaves every tab unselected. For example, index 2 gives tab 2 its selected icon and colour,
     * while tabs 0, 1 and 3 get the unselected ones.
     */
    public final void highlightTab(int index) {
        int i = 0;
        while (i < this.tabs.size()) {
            if (i == index) {
                PlayerStateListener tab = (PlayerStateListener) this.tabs.get(i);
                tab.icon.setImageResource(tab.selectedRes);
                tab.label.setTextColor(ContextCompat.getColor(getContext(), 2131100535));
            } else {
                PlayerStateListener tab = (PlayerStateListener) this.tabs.get(i);
                tab.icon.setImageResource(tab.unselectedRes);
                tab.label.setTextColor(ContextCompat.getColor(getContext(), 2131100530));
            }
            i++;
        }
    }
}
