/*
 * Button handler for a PhotosFragment dialog. Mode 0 opens this app's page in system settings, and
 * any other mode asks for the camera permission again through the fragment's galleryLauncher.
 */
package app.gallery.screens;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PhotosFragment fragment;

    public PermissionDialogListener(PhotosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Fragment fragment = this.fragment;
                // A "package:" URI with the app's own package name points the settings screen at
                // this app's details.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), (String) null));
                fragment.startActivity(intent);
                return;
            default:
                this.fragment.galleryLauncher.launch("android.permission.CAMERA");
        }
    }
}
