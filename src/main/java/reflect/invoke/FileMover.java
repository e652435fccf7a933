package reflect.invoke;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.folder.RenameClickListener;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import java.io.File;

/**
 * One object serving three callers, as the merged class did.
 * Rename ("move" in the menus, as mv renames): built with the screen and the file's path, and from
 * the full-screen viewer also with that viewer and the photo's position; execute (or show) asks for
 * the new name in a dialog whose button is a RenameClickListener, which renames the file and
 * updates the viewer's entry.
 * Method descriptor: MethodResolver.buildDescriptor fills modifiers, name, declaring class,
 * parameter types and return type.
 * Transcode input: TaskRunnable reads inputPath and its TranscodeListener.
 */
public final class FileMover {
    public Object activity;
    public Object file;
    public Object fullScreen;
    public int position;
    public Object dialog;

    public int modifiers;
    public String name;
    public Class declaringClass;
    public Class[] parameterTypes;
    public Class returnType;

    public Object inputPath;
    public Object listener;
    // The transcode's output file, frame size (null: the source's, turned to its rotation), GL
    // filter, bitrate (below 0: worked out from the size) and the executor it runs on.
    public Object outputPath;
    public Object outputSize;
    public Object filter;
    public int bitrate = -1;
    public Object executor;

    public FileMover() {
    }

    public FileMover(BaseActivity activity, String path) {
        this(activity, path, null, -1);
    }

    public FileMover(BaseActivity activity, String path, FullScreenImageActivity fullScreen, int position) {
        this.activity = activity;
        this.file = new File(path);
        this.fullScreen = fullScreen;
        this.position = position;
    }

    /** Shows the rename dialog, its field holding the current name. */
    public final void execute() {
        BaseActivity screen = (BaseActivity) activity;
        float density = screen.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(screen);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, 0);
        EditText nameInput = new EditText(screen);
        nameInput.setSingleLine(true);
        nameInput.setText(((File) file).getName());
        content.addView(nameInput);
        Button renameButton = new Button(screen);
        renameButton.setText("Rename");
        content.addView(renameButton);
        AlertDialog alertDialog = new AlertDialog.Builder(screen).setTitle("Rename").setView(content).create();
        dialog = alertDialog;
        renameButton.setOnClickListener(new RenameClickListener(this, nameInput));
        alertDialog.show();
    }

    public final void show() {
        execute();
    }
}
