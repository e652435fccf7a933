/*
 * Static one-line wrappers over Android and method-handle APIs. They reset colour and config
 * fields in BitmapFactory.Options, build and adjust notification channels, and register broadcast
 * receivers as exported. They also fetch a binder from a work engine and create special-invocation
 * method handles. Callers pass in every object, and no state is kept.
 */
package files.tree;

import app.gallery.GalleryBase;
import app.gallery.screens.ActionReceiver;
import app.util.gl.WorkJobEngine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.fragment.app.FragmentActivity;

import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class AndroidHelpers {
  /**
   * Clears the colour space a decode reported into these options.
   */
  public static void clearOutColorSpace(BitmapFactory.Options options) { options.outColorSpace = null; }
  /**
   * NotificationChannel needs API level 26 or newer; the id is fixed, so repeated calls describe
   * the same channel.
   */
  public static NotificationChannel createForegroundChannel() { return new NotificationChannel("ForegroundServiceChannel",
      "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT); }
  public static void clearPreferredColorSpace(BitmapFactory.Options options) { options.inPreferredColorSpace = null; }
  public static void enableVibration(NotificationChannel ch) { ch.enableVibration(true); }
  public static void clearOutConfig(BitmapFactory.Options options) { options.outConfig = null; }
  /**
   * RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver; apps targeting API 34
   * must give an exported or not-exported flag for receivers registered at runtime.
   */
  public static void registerPhotosReceiver(FragmentActivity activity, android.content.BroadcastReceiver receiver,
      IntentFilter filter) { activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED); }
  public static IBinder binderOf(WorkJobEngine engine) { return engine.getBinder(); }
  public static void registerFragmentReceiver(FragmentActivity activity, ActionReceiver receiver,
      IntentFilter filter) { activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED); }
  public static MethodHandle specialHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
    // unreflectSpecial binds the method with GalleryBase as the special caller, so calls skip
    // overriding as a super call would. It throws IllegalAccessException unless the lookup has
    // private access to GalleryBase.
    return lookup.unreflectSpecial(method, GalleryBase.class); }
  /**
   * IMPORTANCE_MAX is the highest channel importance level.
   */
  public static NotificationChannel createDefaultChannel() { return new NotificationChannel("101",
      "Notification", NotificationManager.IMPORTANCE_MAX); }
  public static void setGameDescription(NotificationChannel ch) { ch.setDescription("Game Notifications"); }
  public static void enableLights(NotificationChannel ch) { ch.enableLights(true); }
  public static void registerFolderReceiver(PhotosByFolderActivity activity, ActionReceiver receiver,
      IntentFilter filter) { activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED); }
}
