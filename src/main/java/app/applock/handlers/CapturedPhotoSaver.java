package app.applock.handlers;

import android.content.ContentValues;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public final class CapturedPhotoSaver implements Camera.PictureCallback {

    public final int mode;
    public final KeyEvent.Callback host;

    public CapturedPhotoSaver(KeyEvent.Callback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPictureTaken(byte[] d, Camera cam) {
        switch (mode) {
            case 0: {
                AppLockScreenActivity screen = (AppLockScreenActivity) host;
                Uri cap = screen
                        .getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                try {
                    OutputStream os = screen.getContentResolver().openOutputStream(cap);
                    os.write(d);
                    os.flush();
                    os.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                break;
            }
            case 1: {
                PatternActivity pattern = (PatternActivity) host;
                Uri cap = pattern
                        .getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                try {
                    OutputStream os = pattern.getContentResolver().openOutputStream(cap);
                    os.write(d);
                    os.flush();
                    os.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                break;
            }
            default: {
                PasscodeView passcode = (PasscodeView) host;
                Uri cap = passcode
                        .getContext()
                        .getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                try {
                    OutputStream os = passcode.getContext().getContentResolver().openOutputStream(cap);
                    os.write(d);
                    os.flush();
                    os.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                break;
            }
        }
        // Every intruder photo opens the camera anew, so the one that took this picture is let go.
        cam.release();
    }
}
