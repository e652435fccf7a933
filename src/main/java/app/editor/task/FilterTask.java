/*
 * Runs one of several editor jobs on a worker thread, picked by mode, and applies the result to
 * the EditImageActivity on the UI thread. The modes build effect or filter thumbnail strips, load
 * and orient a photo from a path, save and media-scan the current photo, pull a bitmap from the GL
 * view or the brush view, blur the photo for a dialog, or pair it with a mosaic copy. The value
 * that doInBackground returns is the only thing passed to onPostExecute, whose matching case casts
 * it to the type that mode produced. onPreExecute turns the loading state on for every mode, and
 * all post handlers except mode 2 turn it off.
 */
package app.editor.task;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.wysaid.nativePort.CGEImageHandler;

import adapters.BitmapUtils;
import adapters.FilterItem;
import adapters.ImageStripAdapter;
import app.passcode.LoadingAdDialog;
import app.util.DocumentUtils;
import app.util.gl.FilterSetTask;
import requests.CacheRequest;
import imaging.ImageUtils;
import processing.ProcessingDialog;
import processing.DialogHolder;
import runnables.CallbackRunnable;
import mosaic.MosaicRenderDialog;
import app.ads.AdPlacement;

public final class FilterTask extends AsyncTask {
  /**
   * The editor whose views, bitmap lists and current photo every mode reads or fills.
   */
  public final EditImageActivity activity;

  /**
   * Picks the job in all three callbacks; any value other than 0 to 6 takes the mosaic path in
   * both doInBackground and onPostExecute.
   */
  public final int mode;

  public FilterTask(EditImageActivity editImageActivity, int n) {
    super();
    mode = n;
    activity = editImageActivity;
  }

  @Override
  public final Object doInBackground(Object[] paramVarArgs) {
    switch (mode) {
      case 0: {
        EditImageActivity editImageActivity = activity;
        Bitmap bitmap = editImageActivity.photoEditorView.getCurrentBitmap();
        // The shared list is cleared before refilling so that repeated runs do not stack
        // thumbnails; it is filled off the UI thread and read by the adapter in onPostExecute.
        editImageActivity.effectThumbnails.clear();
        // Effects are rendered on a 100x100 center-cropped thumbnail, not on the full photo.
        editImageActivity.effectThumbnails.addAll(BitmapUtils.createEffectThumbnails(ThumbnailUtils.extractThumbnail(bitmap, 100, 100)));
        editImageActivity.effectThumbnails.size();
        return null;
      }
      case 1: {
        EditImageActivity editImageActivity = activity;
        editImageActivity.filterThumbnails.clear();
        ArrayList list = editImageActivity.filterThumbnails;
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(editImageActivity.photoEditorView.getCurrentBitmap(), 100, 100);
        ArrayList previews = new ArrayList<>();
        DialogHolder holder = DialogHolder.getInstance();
        // The holder guards the native handler for the whole loop; the handler and the holder are
        // both released in finally even if a filter throws.
        holder.acquire();
        CGEImageHandler handler = new CGEImageHandler();
        try {
        handler.initWithBitmap(thumbnail);
        FilterItem[] filters = BitmapUtils.filters;
        // Renders one preview per filter config on the same handler.
        for (int i = 0; i < 31; i++) {
          // Each pass swaps the config, reprocesses the same thumbnail and collects the result,
          // giving previews in BitmapUtils.filters order; the bound of 31 must not exceed that
          // array's length, or the indexing throws.
          handler.setFilterWithConfig(filters[i].config);
          handler.processFilters();
          previews.add(handler.getResultBitmap());
        }
        } finally {
          handler.release();
          holder.release();
        }
        // Previews join the activity's list only after all 31 have rendered.
        list.addAll(previews);
        return null;
      }
      case 2: {
        // Mode 2 expects execute to receive a String array of paths; only the first path is
        // loaded.
        String[] paths = (String[]) paramVarArgs;
        Context context = activity;
        Bitmap bitmap;
        try {
          Uri uri = Uri.fromFile(new File(paths[0]));
          Bitmap source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
          float width = source.getWidth();
          float height = source.getHeight();
          // Limits the longer side to 1280 pixels.
          float scale = Math.max(width / 1280.0F, height / 1280.0F);
          // Example: 4000x3000 gives scale max(3.125, 2.34) = 3.125, so the bitmap becomes
          // 1280x960; 1000x800 gives 0.78 and is left as it is.
          if (scale > 1.0F) {
            source = Bitmap.createScaledBitmap(source, (int) (width / scale), (int) (height / scale), false);
          }
          // The file is opened a second time to read its EXIF rotation, which is then applied to
          // the possibly downscaled bitmap.
          try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = ImageUtils.applyOrientation(source, new androidx.exifinterface.media.ExifInterface(in).getRotationDegrees());
          }
          // The intermediate bitmap is recycled only when applyOrientation returned a different
          // bitmap, so a source returned unchanged is kept.
          if (bitmap != source) {
            source.recycle();
          }
        } catch (Exception exception) {
          exception.printStackTrace();
          // Any failure while loading, scaling or reading EXIF gives null, which onPostExecute
          // still passes to setImageSource.
          bitmap = null;
        }
        return bitmap;
      }
      case 3: {
        EditImageActivity editImageActivity = activity;
        // Writes the current photo to a file, then asks the media scanner to index it; the path is
        // returned only if nothing before that point threw.
        File file = DocumentUtils.saveBitmap(editImageActivity.photoEditorView.getCurrentBitmap());
        String str = null;
        try {
          MediaScannerConnection.scanFile(editImageActivity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new ScanClient(0));
          str = file.getAbsolutePath();
        } catch (Exception exception) {
          exception.printStackTrace();
        }
        return str;
      }
      case 4: {
        Bitmap[] arrayOfBitmap = { null };
        PhotoEditorView photoEditorView2 = activity.photoEditorView;

        // Same GL read as EditImageTask2's mode 1: the callback fills slot 0 from the GL thread
        // while this thread polls.
        BitmapHolderCallback bitmapHolderCallback1 = new BitmapHolderCallback(arrayOfBitmap, 0);
        if (photoEditorView2.glSurfaceView.getVisibility() == 0) {
          GLSurfaceView glSurfaceView = photoEditorView2.glSurfaceView;
          CallbackRunnable callbackRunnable = new CallbackRunnable(bitmapHolderCallback1, 6);
          glSurfaceView.queueEvent(new FilterSetTask(glSurfaceView, 7, callbackRunnable,
                  false));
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
      case 5: {
        // Mode 5 asks the brush view for its bitmap through a BitmapHolderCallback and polls the
        // slot every 100 ms.
        Bitmap[] amap = { null };
        while (true) {
          if (amap[0] != null)
            return amap[0];
          try {
            BitmapHolderCallback bitmapHolderCallback = new BitmapHolderCallback(amap, 1);
            activity.brushView.requestBitmap(bitmapHolderCallback);
            while (amap[0] == null) {
              try {
                Thread.sleep(100L);
              } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
              }
            }
          } catch (Exception exception) {}
        }
      }
      case 6:
        // Mode 6 blurs the current photo with a factor of 5.0; the result goes to a
        // ProcessingDialog in onPostExecute.
        return BitmapUtils.blurBitmap(activity.photoEditorView.getCurrentBitmap(), 5.0F);
      default: {
        // Order matters: onPostExecute reads index 0 as the photo (under the mosaic layer) and
        // index 1 as its mosaic copy (the layer).
        List<Bitmap> list = new ArrayList<>();
        EditImageActivity editImageActivity = activity;
        list.add(editImageActivity.photoEditorView.getCurrentBitmap());
        list.add(BitmapUtils.createSplashBitmap(editImageActivity.photoEditorView.getCurrentBitmap()));
        return list;
      }
    }
  }

  @Override
  public final void onPostExecute(Object paramObject) {
    switch (mode) {
      case 0: {
        EditImageActivity editImageActivity = activity;
        // The adapter pairs the thumbnails built in doInBackground with BitmapUtils.effects by
        // position, so both must keep the same order.
        editImageActivity.effectRecyclerView.setAdapter(new ImageStripAdapter(editImageActivity.effectThumbnails, editImageActivity, editImageActivity.getApplicationContext(), Arrays.asList(BitmapUtils.effects)));
        editImageActivity.slideDown(editImageActivity.mainToolsLayout);
        editImageActivity.slideUp(editImageActivity.effectLayout);
        editImageActivity.effectSeekBarLayout.setVisibility(View.VISIBLE);
        // The effect strip opens at full strength, with the seek bar at 100, and the main tools
        // slid away.
        editImageActivity.effectSeekBar.setProgress(100);
        editImageActivity.setLoading(false);
        return;
      }
      case 1: {
        EditImageActivity editImageActivity = activity;
        // Filter previews pair by index with BitmapUtils.filters; the strip opens with its seek
        // bar at 100.
        editImageActivity.filterRecyclerView.setAdapter(new ImageStripAdapter(editImageActivity.filterThumbnails, editImageActivity,
                editImageActivity.getApplicationContext(), Arrays.asList(BitmapUtils.filters)));
        editImageActivity.slideDown(editImageActivity.mainToolsLayout);
        editImageActivity.slideUp(editImageActivity.filterLayout);
        editImageActivity.filterSeekBarLayout.setVisibility(View.VISIBLE);
        editImageActivity.filterSeekBar.setProgress(100);
        editImageActivity.setLoading(false);
        return;
      }
      case 2: {
        EditImageActivity editImageActivity = activity;
        // Mode 2 shows the loaded photo, which is null if loading failed, and lets onImageLoaded
        // finish the setup.
        editImageActivity.photoEditorView.setImageSource((Bitmap) paramObject);
        editImageActivity.onImageLoaded();
        return;
      }
      case 3: {
        String str = (String) paramObject;
        EditImageActivity editImageActivity = activity;
        editImageActivity.setLoading(false);
        // A null path from doInBackground means the save failed.
        if (str == null) {
          Toast.makeText(editImageActivity.getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
        } else {
          // Premium users go straight to onImageSaved; otherwise a ready ad is shown over a
          // loading dialog, with the dialog and the path handed to CacheRequest; with no ad ready,
          // the path goes straight to onImageSaved.
          if (editImageActivity.adManager
                  .getAdConfig().isPremium()) {
            editImageActivity.onImageSaved(str);
          } else if (editImageActivity.adManager
                  .getAdsProvider().isAdReady()) {
            Dialog progressDialog = new LoadingAdDialog(
                    editImageActivity);
            progressDialog.show();
            editImageActivity
                    .adManager
                    .getAdsProvider()
                    .show(editImageActivity, AdPlacement.Internal, new CacheRequest(editImageActivity, progressDialog, str, 20, false));
          } else {
            editImageActivity.onImageSaved(str);
          }
        }
        return;
      }
      case 4: {
        EditImageActivity editImageActivity = activity;
        // Mode 4 makes the bitmap read from the GL view the new source, then sets the view's
        // filter effect to an empty string.
        editImageActivity.photoEditorView.setImageSource((Bitmap) paramObject);
        editImageActivity.photoEditorView.setFilterEffect("");
        editImageActivity.setLoading(false);
        return;
      }
      case 5: {
        EditImageActivity editImageActivity = activity;
        editImageActivity.photoEditorView.setImageSource((Bitmap) paramObject);
        // Mode 5 replaces the photo with the brush result and clears the stickers, then restores
        // the GL view alpha that onPreExecute set to zero.
        editImageActivity.photoEditorView.getStickers().clear();
        editImageActivity.refreshToolViews();
        editImageActivity.photoEditorView.getGLSurfaceView().setAlpha(1.0F);
        editImageActivity.setLoading(false);
        editImageActivity.onImageLoaded();
        // In edit mode only the edit-mode layout slides down; otherwise the bottom tools come up
        // and the top tools go down; the main tools come up in both cases.
        if (editImageActivity.isEditMode) {
          editImageActivity.slideDown(editImageActivity.editModeLayout);
        } else {
          editImageActivity.slideUp(editImageActivity.bottomToolsLayout);
          editImageActivity.slideDown(editImageActivity.topToolsLayout);
        }
        editImageActivity.slideUp(editImageActivity.mainToolsLayout);
        editImageActivity.updateToolbar();
        editImageActivity.saveState = 1;
        return;
      }
      case 6: {
        Bitmap paramBitmap = (Bitmap) paramObject;
        EditImageActivity editImageActivity = activity;
        editImageActivity.setLoading(false);
        // Mode 6 shows a ProcessingDialog with the current photo, the blurred copy from
        // doInBackground and the activity as its edit listener.
        Bitmap currentBitmap = editImageActivity.photoEditorView.getCurrentBitmap();
        ProcessingDialog dialog = new ProcessingDialog();
        dialog.originalBitmap = currentBitmap;
        dialog.blurredBitmap = paramBitmap;
        dialog.editListener = editImageActivity;
        dialog.show(editImageActivity.getSupportFragmentManager(), "InstaDialog");
        return;
      }
    }
    // Reached by every mode not handled above: index 0 is the photo and index 1 its mosaic copy,
    // as built in the default branch.
    List list = (List) paramObject;
    EditImageActivity editImageActivity = activity;
    editImageActivity.setLoading(false);
    Bitmap photo = (Bitmap) list.get(0);
    Bitmap mosaicBitmap = (Bitmap) list.get(1);
    MosaicRenderDialog mosaicRenderDialog = new MosaicRenderDialog();
    mosaicRenderDialog.originalBitmap = photo;
    mosaicRenderDialog.mosaicBitmap = mosaicBitmap;
    mosaicRenderDialog.editListener = editImageActivity;
    mosaicRenderDialog.show(editImageActivity.getSupportFragmentManager(), "SplashDialog");
  }

  @Override
  public final void onPreExecute() {
    switch (mode){
      case 0:
        // Every mode turns the loading state on before its background work starts.
        activity.setLoading(true);
        return;
      case 1:
        activity.setLoading(true);
        return;
      case 2:
        activity.setLoading(true);
        return;
      case 3:
        activity.setLoading(true);
        return;
      case 4:
        activity.setLoading(true);
        return;
      case 5: {
        EditImageActivity editImageActivity = activity;
        // Mode 5 hides the GL view with zero alpha while the brush result is fetched;
        // onPostExecute sets the alpha back to 1.
        editImageActivity.photoEditorView.getGLSurfaceView().setAlpha(0.0F);
        editImageActivity.setLoading(true);
        return;
      }
      case 6:
        activity.setLoading(true);
        return;
      default:
        activity.setLoading(true);return;
    }
  }
}
