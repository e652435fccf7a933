/*
 * Runs one of several background jobs inside a single AsyncTask, chosen by taskId, and casts host
 * to a different owner for each id. Id 0 drains a job service's work queue, 1 decodes an image, 2
 * builds and launches an FFmpeg render from a JSON template, 3 launches an FFmpeg scale of a
 * video, 4 crops, 5 processes a bitmap, and any other id composites a mosaic. onPreExecute turns
 * on the host's loading state, doInBackground does the work off the UI thread, and onPostExecute
 * hands the result back to the host on the UI thread. The host type must match the id, or the
 * casts throw ClassCastException.
 */
package app.util.gl;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.ComponentCallbacks;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import jobcompat.JobIntentService;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.mosaic.MosaicView;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity;

import adapters.BitmapUtils;
import adapters.ImageLoadingDialog;
import app.bridge.CallbackDispatcher;
import app.brush.PathPaint;
import app.video.listeners.VideoEditorCallbacks;
import crop.CropDialog;
import crop.CropListener;
import app.ffmpeg.CompletionEvent;
import app.ffmpeg.FFmpegTask;
import mosaic.MosaicRenderDialog;
import processing.ProcessingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class BackgroundTask extends AsyncTask {
   /**
    * Selects the branch in every callback. Use 6 for the mosaic: doInBackground renders it for any
    * unmatched id, but only 6 is delivered in onPostExecute.
    */
   public final int taskId;
   /**
    * Cast per id: JobIntentService (0), ImageLoadingDialog (1), VideoEditorActivity (2),
    * VideoTrimActivity (3), CropDialog (4), ProcessingDialog (5) and MosaicRenderDialog (6).
    */
   public final ComponentCallbacks host;

   public BackgroundTask(ComponentCallbacks host, int taskId) {
      super();
      this.taskId = taskId;
      this.host = host;
   }

   private final void reset() {
   }

   private final void recycle() {
   }

   /**
    * The argument array's runtime type must fit the id: String[] holding a path for 1, Bitmap[]
    * for 5, and Void[] otherwise.
    */
   @Override
   public final Object doInBackground(Object[] os) {
      switch(this.taskId) {
         case 0: {
            Void[] voids = (Void[])os;

            // process queued work items until none is left
            while(true) {
               JobIntentService service = (JobIntentService)this.host;
               WorkJobEngine engine = (WorkJobEngine) service.mJobImpl;
               CompletableWorkItem work;
               // The labeled blocks give three exits. "break found" keeps the item, while "break
               // empty" or running through both lookups lands on work = null.
               found: {
                  empty: {
                     if (engine != null) {
                        JobWorkItem item;
                        // Holding the engine lock stops onStopJob from nulling params between the
                        // null check and dequeueWork. Null params means the job was stopped, so it
                        // counts as an empty queue.
                        synchronized(engine.lock) {
                           JobParameters params = engine.params;
                           if (params == null) {
                              break empty;
                           }
                           item = params.dequeueWork();
                        }
                        if (item != null) {
                           // Extras are unparcelled with the service's class loader, so
                           // app-defined Parcelable values in the intent can be read.
                           item.getIntent().setExtrasClassLoader(engine.service.getClassLoader());
                           work = new EngineWorkItem(engine, item);
                           break found;
                        }
                     } else {
                        // Used when there is no JobScheduler engine. The list is locked so that
                        // producers adding to it don't race this removal.
                        ArrayList queue = service.mCompatQueue;
                        synchronized(queue) {
                           if (service.mCompatQueue.size() > 0) {
                              // remove(0) takes the oldest entry, so items are handled in arrival
                              // order.
                              work = (CompletableWorkItem)service.mCompatQueue.remove(0);
                              break found;
                           }
                        }
                     }
                  }
                  work = null;
               }

               // Returning null ends the drain loop, and onPostExecute then reports
               // processorFinished to the service.
               if (work == null) {
                  return null;
               }

               JobIntentService currentService = (JobIntentService)this.host;
               work.getIntent();
               currentService.b();
               // complete() runs only after b() returns. For a JobScheduler item it calls
               // completeWork under the engine lock and does nothing if the job was stopped
               // meanwhile.
               work.complete();
            }
         }
         case 1: {
            String[] paths = (String[])os;
            // Only paths[0] is decoded, with the dialog's context. onPostExecute puts the result
            // into the dialog's imageView.
            return BitmapUtils.decodeBitmap(((ImageLoadingDialog)this.host).context, paths[0]);
         }
         case 2: {
            Void[] voids = (Void[])os;
            VideoEditorActivity activity = (VideoEditorActivity)this.host;
            try {
               // The timestamp has one-second resolution, so two renders started in the same
               // second get the same file name.
               String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());
               StringBuilder outputPath = new StringBuilder();
               int sdkInt = Build.VERSION.SDK_INT;
               // From API 30 the output goes under the public Downloads folder, and before that
               // under the storage root. The folder built below uses the same branch, so the
               // file's parent directory is the one created.
               if (sdkInt >= 30) {
                  outputPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
               } else {
                  outputPath.append(Environment.getExternalStorageDirectory().getAbsolutePath());
               }
               outputPath.append("/");
               outputPath.append("/Gallery2022/videoStatus");
               outputPath.append("/video_");
               outputPath.append(timeStamp);
               outputPath.append(".mp4");

               File folder;
               if (sdkInt >= 30) {
                  folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//Gallery2022/videoStatus");
               } else {
                  folder = new File(Environment.getExternalStorageDirectory() + "//Gallery2022/videoStatus");
               }
               // mkdirs creates any missing parent levels. Its result is not checked, so a failure
               // only shows up when FFmpeg writes the file.
               if (!folder.exists()) {
                  folder.mkdirs();
               }

               // A fresh list each run keeps a previous render's arguments out of this command.
               activity.commandList = new ArrayList<>();
               File templateFile = new File(activity.templateFolderPath + "/python.json");
               try {
                  // fails when the template file is missing
                  new FileInputStream(templateFile).close();

                  // For each template image, its prefix options come first, then imagePaths[i].
                  // imagePaths needs at least as many entries as "images", or the index exception
                  // is caught below and the list is emptied.
                  for (int i = 0; i < activity.templateJson.getJSONArray("images").length(); i++) {
                     JSONArray prefix = activity.templateJson.getJSONArray("images").getJSONObject(i).getJSONArray("prefix");
                     for (int k = 0; k < prefix.length(); k++) {
                        activity.commandList.add(prefix.getString(k));
                     }
                     activity.commandList.add(activity.imagePaths[i]);
                  }

                  for (int i = 0; i < activity.templateJson.getJSONArray("static_inputs").length(); i++) {
                     JSONArray prefix = activity.templateJson.getJSONArray("static_inputs").getJSONObject(i).getJSONArray("prefix");
                     for (int k = 0; k < prefix.length(); k++) {
                        activity.commandList.add(prefix.getString(k));
                     }
                     // Static input names are resolved relative to the template folder.
                     activity.commandList.add(activity.templateFolderPath + "/" + activity.templateJson.getJSONArray("static_inputs").getJSONObject(i).getString("name"));
                  }

                  // The loop input is added after all images and static inputs, so its FFmpeg
                  // input index follows theirs.
                  activity.commandList.add("-ignore_loop");
                  activity.commandList.add("0");
                  activity.commandList.add("-i");
                  activity.commandList.add(activity.loopInputPath);

                  // The "m", "r" and "d" arrays are appended in that order, each value passed
                  // through resolveArgument. A missing key throws JSONException, which empties the
                  // list.
                  JSONArray mapArgs = activity.templateJson.getJSONArray("m");
                  if (mapArgs.length() != 0) {
                     for (int i = 0; i < mapArgs.length(); i++) {
                        activity.commandList.add(VideoEditorActivity.resolveArgument(mapArgs.getString(i)));
                     }
                  }

                  JSONArray rArgs = activity.templateJson.getJSONArray("r");
                  if (rArgs.length() != 0) {
                     for (int i = 0; i < rArgs.length(); i++) {
                        activity.commandList.add(VideoEditorActivity.resolveArgument(rArgs.getString(i)));
                     }
                  }

                  JSONArray dArgs = activity.templateJson.getJSONArray("d");
                  if (dArgs.length() != 0) {
                     for (int i = 0; i < dArgs.length(); i++) {
                        activity.commandList.add(VideoEditorActivity.resolveArgument(dArgs.getString(i)));
                     }
                  }

                  // The output path is the last argument, where FFmpeg expects the output file.
                  // The "ultrafast" preset trades a larger file for faster encoding.
                  activity.commandList.add("-preset");
                  activity.commandList.add("ultrafast");
                  activity.commandList.add(outputPath.toString());
               } catch (Exception e) {
                  e.printStackTrace();
                  activity.commandList.clear();
               }

               // toArray fills the exact-size array and returns it.
               String[] commands = activity.commandArray = new String[activity.commandList.size()];
               activity.commandArray = activity.commandList.toArray(commands);
               activity.outputPath = outputPath.toString();
               String[] commandArgs = activity.commandArray;
               if (commandArgs.length != 0) {
                  Long.parseLong(activity.videoDuration);
                  VideoEditorCallbacks statisticsCallback = new VideoEditorCallbacks(activity);
                  VideoEditorCallbacks completeCallback = new VideoEditorCallbacks(activity);
                  CompletionEvent task = new CompletionEvent(commandArgs, completeCallback, null, statisticsCallback, FFmpegKitConfig.globalLogRedirectionStrategy);
                  FFmpegTask runner = new FFmpegTask(task);
                  // FFmpeg runs on FFmpegKitConfig's executor, so doInBackground returns at once.
                  // Progress and completion arrive through the VideoEditorCallbacks instances, not
                  // through onPostExecute, which does nothing special for id 2.
                  task.future = FFmpegKitConfig.asyncExecutorService.submit(runner);
                  return null;
               }

               // doInBackground runs on a worker thread, so the Toast is posted to the UI thread.
               activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show());
               return null;
            } catch (Exception e) {
               e.printStackTrace();
               return null;
            }
         }
         case 3: {
            Void[] voids = (Void[])os;
            String timeStamp = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().getTime());
            StringBuilder basePath = new StringBuilder();
            if (Build.VERSION.SDK_INT >= 30) {
               basePath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
            } else {
               basePath.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
            // append returns the same builder, so basePath and outputPath are one object.
            StringBuilder outputPath = basePath.append("/");
            StringBuilder folderName = new StringBuilder();
            VideoTrimActivity activity = (VideoTrimActivity)this.host;
            outputPath.append(folderName.append(activity.getResources().getString(2131886135)).append("/.temp_trimmer"));
            if (!new File(outputPath.toString()).exists()) {
               // mkdir creates only ".temp_trimmer", so the folder named by the string resource
               // must already exist under the base path for it to succeed.
               new File(outputPath.toString()).mkdir();
            }
            outputPath.append("/video_trimer_");
            outputPath.append(timeStamp);
            outputPath.append(".mp4");

            // Arguments are joined with '&' and then split on it, so a video path containing
            // spaces stays one argument. For example "-i&/v/a
            // b.mp4&-filter:v&scale=S&-c:a&copy&/out.mp4" splits into seven elements. "-c:a copy"
            // passes the audio through unchanged.
            String[] command = new StringBuilder("-i&").append(activity.videoPath)
                  .append(new StringBuilder("&-filter:v&scale=").append(activity.scaleSize).append("&-c:a&copy&"))
                  .append(outputPath).toString().split("&");
            activity.outputPath = outputPath.toString();

            if (command.length != 0) {
               MediaPlayer player = MediaPlayer.create(activity.context, Uri.parse(activity.videoPath));
               // The duration in milliseconds lets TrimProgressListener turn FFmpeg time
               // statistics into progress.
               int duration = player.getDuration();
               try {
                  TimeUnit.MILLISECONDS.toSeconds(player.getDuration());
               } catch (Exception e) {
                  e.printStackTrace();
               }
               // Releasing frees the native player, which was needed only to read the duration.
               player.release();

               app.video.listeners.TrimProgressListener statisticsCallback = new app.video.listeners.TrimProgressListener(activity, duration);
               String commandText = String.join(" ", command);
               CallbackDispatcher completeCallback = new CallbackDispatcher(activity, 24);
               int configValue = FFmpegKitConfig.asyncConcurrencyLimit;

               // split the command text on spaces that are outside of quotes
               ArrayList<String> arguments = new ArrayList<>();
               StringBuilder current = new StringBuilder();
               boolean singleQuoted = false;
               boolean doubleQuoted = false;
               for (int index = 0; index < commandText.length(); index++) {
                  Character previous;
                  if (index > 0) {
                     previous = commandText.charAt(index - 1);
                  } else {
                     previous = null;
                  }
                  char ch = commandText.charAt(index);
                  if (ch == ' ') {
                     if (!singleQuoted && !doubleQuoted) {
                        if (current.length() > 0) {
                           arguments.add(current.toString());
                           current = new StringBuilder();
                        }
                     } else {
                        current.append(ch);
                     }
                  } else if (ch == '\'' && (previous == null || previous.charValue() != '\\')) {
                     if (singleQuoted) {
                        singleQuoted = false;
                     } else if (doubleQuoted) {
                        current.append(ch);
                     } else {
                        singleQuoted = true;
                     }
                  } else if (ch == '"' && (previous == null || previous.charValue() != '\\')) {
                     if (doubleQuoted) {
                        doubleQuoted = false;
                     } else if (singleQuoted) {
                        current.append(ch);
                     } else {
                        doubleQuoted = true;
                     }
                  } else {
                     current.append(ch);
                  }
               }
               if (current.length() > 0) {
                  arguments.add(current.toString());
               }

               // The '&'-split array is what runs. As with id 2, completion comes back through
               // completeCallback on FFmpeg's executor.
               CompletionEvent task = new CompletionEvent(command, completeCallback, null, statisticsCallback, FFmpegKitConfig.globalLogRedirectionStrategy);
               FFmpegTask runner = new FFmpegTask(task);
               task.future = FFmpegKitConfig.asyncExecutorService.submit(runner);
            } else {
               Toast.makeText(activity.getApplicationContext(), "Command Empty", Toast.LENGTH_SHORT).show();
            }
            return null;
         }
         case 4: {
            Void[] voids = (Void[])os;
            // The crop runs off the UI thread. onPostExecute passes the bitmap to the listener and
            // dismisses the dialog.
            return ((CropDialog)this.host).cropImageView.getCroppedBitmap();
         }
         case 5: {
            Bitmap[] bitmaps = (Bitmap[])os;
            Bitmap tmpBit = BitmapUtils.createProcessedBitmap(bitmaps[0]);
            // The input is recycled as soon as the processed bitmap exists, and its slot is
            // nulled. The caller must not draw the bitmap it passed in.
            bitmaps[0].recycle();
            bitmaps[0] = null;
            return tmpBit;
         }
         default: {
            Void[] voids = (Void[])os;
            MosaicRenderDialog dialog = (MosaicRenderDialog)this.host;
            MosaicView mosaicView = dialog.mosaicView;
            Bitmap mosaicBitmap = dialog.mosaicBitmap;
            Bitmap originalBitmap = dialog.originalBitmap;
            int width = mosaicView.getWidth();
            int height = mosaicView.getHeight();
            // The mask is sized to the view because the user's paths are stored in view
            // coordinates. A view that has not been laid out gives width 0, and createBitmap
            // throws.
            Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(maskBitmap);
            canvas.drawBitmap(mosaicBitmap, null, new RectF(0.0F, 0.0F, width, height), null);

            // Paths are drawn in stack order, so later strokes paint over earlier ones.
            for (PathPaint pathPaint : mosaicView.pathStack) {
               canvas.drawPath(pathPaint.path, pathPaint.paint);
            }

            // The result takes mosaicBitmap's size, so the view-sized mask is scaled back. For
            // example, with a 540x960 view and a 1080x1920 mosaic, each mask pixel covers 2x2
            // output pixels, drawn over the original.
            Bitmap bitmap = Bitmap.createBitmap(mosaicBitmap.getWidth(), mosaicBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(bitmap);
            resultCanvas.drawBitmap(originalBitmap, null, new RectF(0.0F, 0.0F, mosaicBitmap.getWidth(), mosaicBitmap.getHeight()), null);
            resultCanvas.drawBitmap(maskBitmap, null, new RectF(0.0F, 0.0F, mosaicBitmap.getWidth(), mosaicBitmap.getHeight()), null);
            return bitmap;
         }
      }
   }

   @Override
   public void onCancelled(Object result) {
      switch(this.taskId) {
         case 0:
            Void nothing = (Void)result;
            ((JobIntentService)this.host).processorFinished();
            return;
         default:
            super.onCancelled(result);
      }
   }

   @Override
   public void onPostExecute(Object result) {
      switch(this.taskId) {
         case 0:
            Void nothing = (Void)result;
            ((JobIntentService)this.host).processorFinished();
            return;
         case 1:
            Bitmap loadedBitmap = (Bitmap)result;
            ((ImageLoadingDialog)this.host).imageView.setImageBitmap(loadedBitmap);
            ((ImageLoadingDialog)this.host).setLoading(false);
            return;
         default:
            Bitmap bitmap;
            switch(this.taskId) {
               case 4:
                  // Loading is switched off before the listener receives the crop, and the dialog
                  // is dismissed last.
                  bitmap = (Bitmap)result;
                  ((CropDialog)this.host).setLoading(false);
                  ((CropListener)((CropDialog)this.host).listener).onCropped(bitmap);
                  ((CropDialog)this.host).dismiss();
                  return;
               case 5:
                  bitmap = (Bitmap)result;
                  ((ProcessingDialog)this.host).setLoading(false);
                  ((EditImageActivity)((ProcessingDialog)this.host).editListener).photoEditorView.setImageSource(bitmap);
                  ((EditImageActivity)((ProcessingDialog)this.host).editListener).currentMode = 1;
                  ((EditImageActivity)((ProcessingDialog)this.host).editListener).refreshToolViews();
                  ((EditImageActivity)((ProcessingDialog)this.host).editListener).onBitmapChanged();
                  ((ProcessingDialog)this.host).dismiss();
                  return;
               case 6:
                  // Same hand-off as id 5 but without refreshToolViews.
                  bitmap = (Bitmap)result;
                  MosaicRenderDialog dialog = (MosaicRenderDialog)this.host;
                  dialog.setLoading(false);
                  ((EditImageActivity)dialog.editListener).photoEditorView.setImageSource(bitmap);
                  ((EditImageActivity)dialog.editListener).currentMode = 1;
                  ((EditImageActivity)dialog.editListener).onBitmapChanged();
                  ((MosaicRenderDialog)this.host).dismiss();
                  return;
               default:
                  super.onPostExecute(result);
            }
      }
   }

   @Override
   public void onPreExecute() {
      switch(this.taskId) {
         case 1:
            ((ImageLoadingDialog)this.host).setLoading(true);
            return;
         default:
            switch(this.taskId) {
               case 4:
                  ((CropDialog)this.host).setLoading(true);
                  return;
               case 5:
                  ((ProcessingDialog)this.host).setLoading(true);
                  return;
               case 6:
                  ((MosaicRenderDialog)this.host).setLoading(true);
                  return;
               default:
                  super.onPreExecute();
            }
      }
   }
}
