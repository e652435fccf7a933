package app.folder;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import util.PathUtils;

import java.io.File;
import java.util.Collections;

// Creates the entered folder under the picker sheet's root path and adds it to the sheet's list.
public final class FolderCreateListener implements View.OnClickListener {

    public final FolderPickerSheet sheet;
    public final EditText folderNameInput;

    public FolderCreateListener(FolderPickerSheet sheet, EditText folderNameInput) {
        this.sheet = sheet;
        this.folderNameInput = folderNameInput;
    }

    @Override
    public void onClick(View view) {
        String name = folderNameInput.getText().toString().trim();
        // Blank or whitespace-only names are rejected. The name is trimmed, so "  Trips " creates
        // "Trips".
        if (!name.isEmpty()) {
            sheet.targetDir = new File(PathUtils.concat(new StringBuilder(), sheet.rootPath, name));
            // mkdirs() returns false for a directory that already exists, so isDirectory() lets an
            // existing folder count as success too.
            if (sheet.targetDir.mkdirs() || sheet.targetDir.isDirectory()) {
                PhotoDetails newAlbum = new PhotoDetails();
                newAlbum.setName(name);
                newAlbum.setPath(null);
                Collections.reverse(sheet.folders);
                sheet.folders.add(newAlbum);
                // Reversing before and after appending puts the new entry at index 0, the top of the
                // list, and keeps the existing folders in their order.
                Collections.reverse(sheet.folders);
                sheet.adapter.albums = sheet.folders;
                sheet.adapter.notifyDataSetChanged();
                sheet.dialog.dismiss();
            } else {
                Toast.makeText(sheet.getActivity(), "try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(sheet.getActivity(), "Please enter a folder name", Toast.LENGTH_SHORT).show();
        }
    }
}
