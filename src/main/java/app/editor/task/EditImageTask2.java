/*
 * Runs one of two background jobs and hands the result to a UI screen. In mode 0 it takes the
 * editor's current photo, makes a desaturated or a blurred copy, and opens a GalleryScreen dialog
 * with the original and that copy. In mode 1 it asks the deform fragment's GL view for a bitmap,
 * waits for it, and puts it back into the fragment's photo view. When applyFilter is set, mode 1
 * also pushes the bitmap into the editor activity and closes the fragment. onPreExecute sets a
 * loading or touch-blocked state that onPostExecute undoes.
 */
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

import adapters.BitmapUtils;
import app.deform.EditDeformFragment;
import app.editor.ui.GalleryScreen;
import app.util.gl.FilterSetTask;
import app.tasks.DeferredInit;
import glview.EditGLSurfaceView;
import glview.GlEventTask;
import processing.DialogHolder;
import runnables.CallbackRunnable;

public final class EditImageTask2 extends AsyncTask {
  /**
   * 0 for work on an EditImageActivity, 1 for an EditDeformFragment; it picks the branch in all
   * three callbacks and the cast applied to target.
   */
  public final int mode;

  /**
   * Either the activity or the fragment, matching mode; every callback casts it without a type
   * check.
   */
  public final Object target;

  /**
   * In mode 0, true picks the desaturated copy and false the blurred one; in mode 1, true also
   * applies the result to the editor activity and dismisses the fragment.
   */
  public boolean applyFilter;

  public EditImageTask2(EditImageActivity editImageActivity, boolean applyFilter) {
    super();
    this.mode = 0;
    this.target = editImageActivity;
    this.applyFilter = applyFilter;
  }

  /**
   * Mode 1 with applyFilter left false, so only the fragment's own view is updated.
   */
  public EditImageTask2(EditDeformFragment editDeformFragment) {
    super();
    this.mode = 1;
    this.target = editDeformFragment;
  }

  /**
   * The int argument is not read; this form differs from the one above only by setting applyFilter
   * to true.
   */
  public EditImageTask2(EditDeformFragment editDeformFragment, int n) {
    super();
    this.mode = 1;
    this.target = editDeformFragment;
    this.applyFilter = true;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    switch (mode) {
      case 0: {
        Bitmap currentBitmap = ((EditImageActivity) target).photoEditorView.getCurrentBitmap();
        List<Bitmap> list = new ArrayList<>();
        list.add(currentBitmap);
        if (applyFilter) {
          // The shared holder is acquired around the native filter call and released in finally,
          // so it is freed even if applyConfig throws.
          DialogHolder holder = DialogHolder.getInstance();
          holder.acquire();
          Bitmap resultBitmap;
          try {
            // The config sets saturation to zero, which gives the grayscale copy that
            // onPostExecute shows.
            resultBitmap = BitmapUtils.applyConfig(currentBitmap, "@adjust saturation 0");
          } finally {
            holder.release();
          }
          list.add(resultBitmap);
        } else {
          list.add(BitmapUtils.blurBitmap(currentBitmap, 3.0F));
        }
        // Index 0 is the original and index 1 the derived copy, the order onPostExecute reads.
        return list;
      }
    } 
    // A one-slot array lets the callback on the GL thread hand its bitmap back to this worker
    // thread.
    Bitmap[] arrayOfBitmap = { null };
    PhotoEditorView photoEditorView = ((EditDeformFragment)this.target).photoEditorView;
    BitmapHolderCallback getImageCallback = new BitmapHolderCallback(arrayOfBitmap, 2);
    // A read is queued only while the GL view is VISIBLE. The loop returns only once
    // the callback has filled the slot.
    if (photoEditorView.glSurfaceView.getVisibility() == 0) {
      GLSurfaceView glSurfaceView = photoEditorView.glSurfaceView;
      CallbackRunnable callbackRunnable = new CallbackRunnable(getImageCallback, 6);
      // The request runs on the GL thread through queueEvent, and its result reaches the slot
      // through CallbackRunnable and then BitmapHolderCallback.
      glSurfaceView.queueEvent(new FilterSetTask(glSurfaceView, 7, callbackRunnable, false));
    }
    // Waits until the GL thread has delivered the bitmap.
    while (true) {
      if (arrayOfBitmap[0] != null)
        return arrayOfBitmap[0];
      try {
        // Polls every 100 ms; an interrupt is only logged and the wait goes on.
        Thread.sleep(100L);
      } catch (InterruptedException interruptedException) {
        interruptedException.printStackTrace();
      }
    }
  }

  @Override
  public final void onPostExecute(Object result) {
    switch (mode) {
      case 0: {
        List list = (List) result;
        EditImageActivity editActivity = (EditImageActivity) this.target;
        // Desaturated path: the dialog gets the grayscale copy, no blurred bitmap and splashMode
        // true.
        if (this.applyFilter) {
          Bitmap originalBitmap = (Bitmap) list.get(0);
          Bitmap grayscaleBitmap = (Bitmap) list.get(1);
          GalleryScreen splashDialog = new GalleryScreen();
          splashDialog.blurredBitmap = null;
          splashDialog.originalBitmap = originalBitmap;
          splashDialog.grayscaleBitmap = grayscaleBitmap;
          splashDialog.editor = editActivity;
          splashDialog.splashMode = true;
          splashDialog.show(editActivity.getSupportFragmentManager(), "SplashDialog");
          // Ends the loading state that onPreExecute turned on, after the dialog is shown.
          editActivity.setLoading(false);
          return;
        } 
        // Blur path: the dialog gets the blurred copy, no grayscale bitmap and splashMode false.
        Bitmap originalBitmap = (Bitmap) list.get(0);
        Bitmap blurredBitmap = (Bitmap) list.get(1);
        GalleryScreen splashDialog = new GalleryScreen();
        splashDialog.blurredBitmap = blurredBitmap;
        splashDialog.originalBitmap = originalBitmap;
        splashDialog.grayscaleBitmap = null;
        splashDialog.editor = editActivity;
        splashDialog.splashMode = false;
        splashDialog.show(editActivity.getSupportFragmentManager(), "SplashDialog");
        editActivity.setLoading(false);
        return;
      }
      default: {
        Bitmap resultBitmap = (Bitmap) result;
        EditDeformFragment editDeformFragment = (EditDeformFragment)this.target;
        // Mode 1: the GL result replaces the fragment's image, and the options panel shown in
        // onPreExecute is hidden again.
        editDeformFragment.photoEditorView.setImageSource(resultBitmap);
        editDeformFragment.optionsPanel.setVisibility(View.GONE);
        try {
          // Clears flag 16, FLAG_NOT_TOUCHABLE, set in onPreExecute so the dialog takes touches
          // again; any failure here, such as a missing dialog or window, is ignored.
          editDeformFragment.getDialog().getWindow().clearFlags(16);
        } catch (Exception exception) {}
        EditGLSurfaceView glView = editDeformFragment.glView;
        DeferredInit deferredInit = new DeferredInit(this, 5);
        // The deferred GL event is queued only once the view has a renderer.
        if (glView.renderer != null) {
          glView.queueEvent(new GlEventTask(glView, deferredInit, 0));
        }
        if (this.applyFilter) {
          EditImageActivity editActivity = editDeformFragment.editActivity;
          editActivity.photoEditorView.setImageSource(resultBitmap);
          // The activity's save state is set to 1 and it is notified of the change before the
          // fragment is dismissed.
          editActivity.saveState = 1;
          editActivity.onImageChanged();
          editDeformFragment.dismiss();
        }
        return;
      }
    } 
  }

  @Override
  public final void onPreExecute() {
    switch (mode){
      // Mode 0 shows the loading state; onPostExecute clears it.
      case 0:
        ((EditImageActivity)this.target).setLoading(true);
        return;
      default: {
        EditDeformFragment editDeformFragment = (EditDeformFragment)this.target;
        // Mode 1 blocks touches on the fragment's dialog window and shows the options panel while
        // the GL read runs; onPostExecute reverses both.
        editDeformFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        editDeformFragment.optionsPanel.setVisibility(View.VISIBLE);
        return;
      }
    }
  }
}
