/*
 * Renames the file held by a FileMover to the typed name in the same parent directory and, when a
 * full-screen viewer is attached, updates that viewer's entry. The FileMover's dialog closes only
 * after a successful rename, so on failure it stays open for another try.
 */
package app.folder;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

import reflect.invoke.FileMover;

// Renames the target file in place and updates the full-screen viewer entry when one is attached.
public final class RenameClickListener implements View.OnClickListener {

    public final FileMover renameTarget;
    public final EditText nameInput;

    public RenameClickListener(FileMover renameTarget, EditText nameInput) {
        this.renameTarget = renameTarget;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View view) {
        String newName = nameInput.getText().toString().trim();
        if (!newName.isEmpty()) {
            // The new name replaces the whole last path segment, extension included: for /x/a.jpg
            // and input " b.jpg " the target is /x/b.jpg.
            String newPath = ((File) renameTarget.file).getParent() + "/" + newName;
            File newFile = new File(newPath);
            // An existing target is refused up front, so renameTo is not attempted onto an
            // occupied path.
            if (!newFile.exists()) {
                // File.renameTo reports failure by returning false, which leads to the retry
                // toast.
                if (((File) renameTarget.file).renameTo(newFile)) {
                    Toast.makeText((BaseActivity) renameTarget.activity, "Name change Successfully", Toast.LENGTH_SHORT).show();
                    FullScreenImageActivity fsActivity = (FullScreenImageActivity) renameTarget.fullScreen;
                    // A null fullScreen means only the file is renamed and no viewer state
                    // changes.
                    if (fsActivity != null) {
                        // The entry at the FileMover's position gets the new name and path, and
                        // the adapter and title text are refreshed so the viewer shows the change
                        // at once.
                        PhotoDetails photo = (PhotoDetails) fsActivity.photos.get(renameTarget.position);
                        photo.setName(newName);
                        photo.setPath(newPath);
                        fsActivity.photos.set(renameTarget.position, photo);
                        fsActivity.adapter.notifyDataSetChanged();
                        fsActivity.binding.nameTv.setText(newName);
                    }
                    ((AlertDialog) renameTarget.dialog).dismiss();
                } else {
                    Toast.makeText((BaseActivity) renameTarget.activity, "unable to change name, please try again", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText((BaseActivity) renameTarget.activity, "File with this name already exists, please try a different name", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText((BaseActivity) renameTarget.activity, "Please enter a name", Toast.LENGTH_SHORT).show();
        }
    }
}
