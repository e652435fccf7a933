/*
 * Converts the result of permission request code 52 into a single onPermissionChecked call that
 * subclasses override; other request codes are ignored.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        String str;
        // Only request code 52 is handled. A first result of PERMISSION_GRANTED counts as granted.
        if (i == 52 && iArr.length > 0 && strArr.length > 0) {
            boolean granted = iArr[0] == PackageManager.PERMISSION_GRANTED;
            str = strArr[0];
            onPermissionChecked(granted);
        }
    }
    /**
     * Does nothing by default; it is skipped entirely when the result arrays are empty.
     */
    public void onPermissionChecked(boolean granted) {
    }

}
