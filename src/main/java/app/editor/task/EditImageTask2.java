package app.editor.task;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;

import org.wysaid.nativePort.CGEImageHandler;

import adapters.BitmapUtils;
import app.deform.EditDeformFragment;
import app.editor.ui.GalleryScreen;
import app.util.gl.FilterSetTask;
import app.tasks.DeferredInit;
import glview.EditGLSurfaceView;
import glview.GlEventTask;
import processing.DialogHolder;
import runnables.CallbackRunnable;

/**
 * Mode 0 works for EditImageActivity and builds the bitmaps for the splash screen. Mode 1 works
 * for EditDeformFragment and reads the rendered bitmap from its GL view.
 */
public final class EditImageTask2 extends AsyncTask {
  public final int mode;

  public final Object target;

  public boolean applyFilter;

  /**
   * applyFilter picks a desaturated copy when true and a blurred copy when false.
   */
  public EditImageTask2(EditImageActivity editImageActivity, boolean paramBoolean) {
    super();
    this.mode = 0;
    this.target = editImageActivity;
    this.applyFilter = paramBoolean;
  }

  public EditImageTask2(EditDeformFragment paramEditDeformFragment) {
    super();
    this.mode = 1;
    this.target = paramEditDeformFragment;
  }

  /**
   * The int argument is not stored. Setting applyFilter makes onPostExecute copy the result into
   * the activity and dismiss the fragment.
   */
  public EditImageTask2(EditDeformFragment paramEditDeformFragment, int n) {
    super();
    this.mode = 1;
    this.target = paramEditDeformFragment;
    this.applyFilter = true;
  }

  @Override
  public final Object doInBackground(Object[] paramVarArgs) {
    // Only mode 0 returns inside the switch. Every other mode falls through to the GL read below.
    switch (mode) {
      case 0: {
        Bitmap bitmap1 = ((EditImageActivity) target).photoEditorView.getCurrentBitmap();
        List<Bitmap> list = new ArrayList<>();
        // Index 0 is always the original. Index 1 is the desaturated or blurred copy, and
        // onPostExecute reads them in that order.
        list.add(bitmap1);
        if (applyFilter) {
          DialogHolder holder = DialogHolder.getInstance();
          holder.acquire();
          CGEImageHandler handler = new CGEImageHandler();
          Bitmap resultBitmap;
          try {
            handler.initWithBitmap(bitmap1);
            // A saturation of 0 removes all color. onPostExecute hands this bitmap over as
            // grayscaleBitmap.
            handler.setFilterWithConfig("@adjust saturation 0");
            handler.processFilters();
            resultBitmap = handler.getResultBitmap();
          } finally {
            handler.release();
            holder.release();
          }
          list.add(resultBitmap);
        } else {
          list.add(BitmapUtils.blurBitmap(bitmap1, 3.0F));
        }
        return list;
      }
    } 
    Bitmap[] arrayOfBitmap = { null };
    PhotoEditorView photoEditorView = ((EditDeformFragment)this.target).photoEditorView;
    BitmapHolderCallback getImageCallback = new BitmapHolderCallback(arrayOfBitmap, 2);
    // A read is queued only while the GL view is VISIBLE. The loop returns only once
    // the callback has filled the slot.
    if (photoEditorView.glSurfaceView.getVisibility() == 0) {
      GLSurfaceView glSurfaceView = photoEditorView.glSurfaceView;
      CallbackRunnable callbackRunnable = new CallbackRunnable(getImageCallback, 6);
      glSurfaceView.queueEvent(new FilterSetTask(glSurfaceView, 7, callbackRunnable, false));
    }
    // Waits until the GL thread has delivered the bitmap.
    while (true) {
      if (arrayOfBitmap[0] != null)
        return arrayOfBitmap[0];
      try {
        Thread.sleep(100L);
      } catch (InterruptedException interruptedException) {
        interruptedException.printStackTrace();
      }
    }
  }

  @Override
  public final void onPostExecute(Object paramObject) {
    switch (mode) {
      case 0: {
        List list = (List) paramObject;
        EditImageActivity editActivity = (EditImageActivity) this.target;
        if (this.applyFilter) {
          Bitmap bitmap6 = (Bitmap) list.get(0);
          Bitmap bitmap7 = (Bitmap) list.get(1);
          GalleryScreen galleryScreen3 = new GalleryScreen();
          galleryScreen3.blurredBitmap = null;
          galleryScreen3.originalBitmap = bitmap6;
          galleryScreen3.grayscaleBitmap = bitmap7;
          galleryScreen3.editor = editActivity;
          galleryScreen3.splashMode = true;
          galleryScreen3.show(editActivity.getSupportFragmentManager(), "SplashDialog");
          editActivity.setLoading(false);
          return;
        } 
        Bitmap bitmap4 = (Bitmap) list.get(0);
        Bitmap bitmap5 = (Bitmap) list.get(1);
        GalleryScreen galleryScreen2 = new GalleryScreen();
        galleryScreen2.blurredBitmap = bitmap5;
        galleryScreen2.originalBitmap = bitmap4;
        galleryScreen2.grayscaleBitmap = null;
        galleryScreen2.editor = editActivity;
        galleryScreen2.splashMode = false;
        galleryScreen2.show(editActivity.getSupportFragmentManager(), "SplashDialog");
        editActivity.setLoading(false);
        return;
      }
      default: {
        Bitmap bitmap2 = (Bitmap) paramObject;
        EditDeformFragment editDeformFragment1 = (EditDeformFragment)this.target;
        editDeformFragment1.photoEditorView.setImageSource(bitmap2);
        editDeformFragment1.optionsPanel.setVisibility(View.GONE);
        try {
          // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, set in onPreExecute. Clearing it
          // lets the dialog take touches again, and a missing dialog or window is ignored.
          editDeformFragment1.getDialog().getWindow().clearFlags(16);
        } catch (Exception exception) {}
        EditGLSurfaceView glView = editDeformFragment1.glView;
        DeferredInit deferredInit = new DeferredInit(this, 5);
        // The event is queued only once the GL view has a renderer.
        if (glView.renderer != null) {
          glView.queueEvent(new GlEventTask(glView, deferredInit, 0));
        }
        if (this.applyFilter) {
          EditImageActivity editActivity = editDeformFragment1.editActivity;
          editActivity.photoEditorView.setImageSource(bitmap2);
          editActivity.saveState = 1;
          editActivity.onImageChanged();
          editDeformFragment1.dismiss();
        }
        return;
      }
    } 
  }

  @Override
  public final void onPreExecute() {
    switch (mode){
      case 0:
        ((EditImageActivity)this.target).setLoading(true);
        return;
      default: {
        EditDeformFragment editDeformFragment = (EditDeformFragment)this.target;
        // Blocks touches on the dialog window while the bitmap is read. onPostExecute clears the
        // flag.
        editDeformFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        editDeformFragment.optionsPanel.setVisibility(View.VISIBLE);
        return;
      }
    }
  }
}
