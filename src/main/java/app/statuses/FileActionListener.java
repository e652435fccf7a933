/*
 * One click handler serves the full-screen viewer's buttons, and the action code given at
 * construction selects save, delete, share, repost or close. Share and repost read the item at the
 * activity's current position. They take it from uriList when that list has entries and from
 * fileList otherwise, so position must be a valid index in whichever list is used.
 */
package app.statuses;

import app.bridge.DialogActionListener;
import app.bridge.DialogDismissListener;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.whatsapp.FullViewDataActivity;

import java.io.File;
import java.net.URISyntaxException;

import androidx.appcompat.app.AlertDialog;

import app.files.CurrentVideoHolder;

import uripaths.ViewBindings;

public final class FileActionListener implements View.OnClickListener {
    /**
     * 0 saves, 1 asks before deleting, 2 shares, 3 reposts; every other value closes the viewer.
     */
    public final int action;
    public final FullViewDataActivity activity;



    public FileActionListener(FullViewDataActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The path is plain string concatenation, so saveDir must end with a separator; if
                // the file already exists, only a toast is shown and nothing is saved again.
                if (!new File(activity.saveDir + activity.fileName).exists()) {
                    try {
                        activity.saveStatus();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity.context, "Already Downloaded", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

                // Nothing is deleted here; removal is left to the Yes listener, which is built
                // with the activity.
                builder.setPositiveButton("Yes", new DialogActionListener(activity, 7));

                builder.setNegativeButton("No", new DialogDismissListener(6));

                AlertDialog alert11 = builder.create();
                alert11.setTitle("Are you sure to delete it?");
                alert11.setIcon(2131230930);
                alert11.show();
                break;

            case 2: {
                if (activity.uriList.size() > 0) {
                    String filename = "";
                    try {
                        // If the path cannot be resolved, the name stays "", which has no ".mp4",
                        // so the item is shared as an image.
                        filename = new File(ViewBindings.resolvePath(activity.resolverContext, (Uri) activity.uriList.get(activity.position))).getName();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    // The type depends on the name containing ".mp4" anywhere, so "clip.mp4" and
                    // "clip.mp4.jpg" both go out as video.
                    if (filename.contains(".mp4")) {
                        CurrentVideoHolder.shareVideoUri(activity.context, (Uri) activity.uriList.get(activity.position));
                    } else {
                        CurrentVideoHolder.shareImageUri(activity.context, (Uri) activity.uriList.get(activity.position));
                    }
                } else if (!((File) activity.fileList.get(activity.position)).getName().contains(".mp4")) {
                    CurrentVideoHolder.shareImageFile(activity.context, ((File) activity.fileList.get(activity.position)).getPath());
                } else {
                    CurrentVideoHolder.shareVideoFile(activity.context, ((File) activity.fileList.get(activity.position)).getPath());
                }
            }
            break;

            case 3:
                if (activity.uriList.size() > 0) {
                    try {
                        // Here the resolved path must end with ".mp4" to count as video, while the
                        // file branch below only needs the name to contain it; the last argument
                        // tells repost which kind of string it receives.
                        CurrentVideoHolder.repost(activity.context, ((Uri) activity.uriList.get(activity.position)).toString(), ViewBindings.resolvePath(activity.resolverContext, (Uri) activity.uriList.get(activity.position)).endsWith(".mp4"), "uri");
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {
                    CurrentVideoHolder.repost(activity.context, ((File) activity.fileList.get(activity.position)).toString(), ((File) activity.fileList.get(activity.position)).getName().contains(".mp4"), "file");
                }

                break;
            default:
                FullViewDataActivity.closeViewer(activity);
                break;
        }
    }


}
