/*
 * Builds and runs a per-file options menu with open, share, move, delete and add-to-list buttons
 * for a vault list screen. The constructor maps a numeric type to a MIME prefix, and showOptions
 * inflates the menu and shows it as a dialog. Button clicks are handed to ClickDispatcher, and
 * handleClick forwards a click to onClick, which acts on the stored path and then dismisses the
 * menu. Dismissing fires MenuDismissListener, which calls back to the dismiss target unless add to
 * list ran. showOptions must run before any click, since onClick ends by dismissing the dialog it
 * creates.
 */
package app.hide.media;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.work.x_2;

import app.bridge.ClickDispatcher;
import app.backup.HideFilesTask;
import app.util.wrapper.FileRef;
import gallery.ui.listeners.NoOpClickListener;
import reflect.invoke.FileMover;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.dialog.ImageViewDialog;

import java.io.File;
import java.util.Locale;

public final class MediaOptionsDialog {
    /**
     * Passed to FileRef and playAudio, and used as the row position when a delete is confirmed.
     */
    public final int itemKey;
    public final String path;
    public final BaseActivity activity;

    public LinearLayout shareButton;
    public LinearLayout openButton;
    public LinearLayout deleteButton;
    public LinearLayout moveButton;
    public LinearLayout addButton;
    public String mediaType;

    /**
     * Set true by add to list, which stops MenuDismissListener from calling the dismiss target.
     */
    public Boolean added;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    /**
     * The DismissCallback given to the constructor, cast to BaseActivity; MenuDismissListener
     * casts it back to call onDismissed.
     */
    public final BaseActivity dismissTarget;

    public final void showOptions() {
        BaseActivity activity = this.activity;
        View view = ((LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menu_option_layout, null);

        openButton = view.findViewById(R.id.open);
        shareButton = view.findViewById(R.id.share);
        moveButton = view.findViewById(R.id.move);
        deleteButton = view.findViewById(R.id.delete);
        addButton = view.findViewById(R.id.add_to_list);
        // All five buttons get the same ClickDispatcher setup; onClick tells them apart by view
        // id.
        openButton.setOnClickListener(new ClickDispatcher(this, 14));
        shareButton.setOnClickListener(new ClickDispatcher(this, 14));
        moveButton.setOnClickListener(new ClickDispatcher(this, 14));
        deleteButton.setOnClickListener(new ClickDispatcher(this, 14));
        addButton.setOnClickListener(new ClickDispatcher(this, 14));
        dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        // Set before show, so every way of closing, including onClick's dismiss, reaches
        // MenuDismissListener.
        dialog.setOnDismissListener(new MenuDismissListener(this));
        dialog.show();
        // A background of color 0 is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Width is 60% of the screen, for example 648 px on a 1080 px display; the height wraps
        // its content.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * type 1 to 5 selects image, video, audio, document or apk. Any other value leaves mediaType
     * null, and the open button's switch on it then throws a NullPointerException.
     */
    public MediaOptionsDialog(BaseActivity activity, String pathValue, int type, int itemKey, DismissCallback dismissTarget) {
        this.activity = activity;
        this.path = pathValue;
        this.itemKey = itemKey;
        // The callback must be a BaseActivity or null, or this cast throws ClassCastException.
        this.dismissTarget = (BaseActivity) dismissTarget;
        added = Boolean.FALSE;
        if (type == 1) {
            mediaType = "image";
        } else if (type == 2) {
            mediaType = "video";
        } else if (type == 3) {
            mediaType = "audio";
        } else if (type == 4) {
            mediaType = "document";
        } else if (type == 5) {
            mediaType = "apk";
        }
    }

    // Entry point for the menu buttons' click listener.
    public static void handleClick(MediaOptionsDialog menu, View view) {
        menu.onClick(view);
    }

    /**
     * Every branch, and any unknown id, ends by dismissing the menu; the delete confirmation is a
     * separate dialog and stays up.
     */
    private void onClick(View view) {
        String imgPath;
        int id = view.getId();
        String mediaType = this.mediaType;
        BaseActivity activity = this.activity;
        int itemKey = this.itemKey;
        String path = this.path;
        switch (id) {
            case R.id.add_to_list:
                // Set first so that the dismiss at the end does not trigger the dismiss callback.
                added = true;
                if (activity instanceof ListActivityPhoto) {
                    ListActivityPhoto photos = (ListActivityPhoto) activity;
                    // The photo screen also has its selection title reset to 0 before the task
                    // runs on the updated selection list.
                    photos.selectedItems.add(new FileRef(itemKey, path));
                    photos.binding.setSelected(Boolean.FALSE);
                    photos.binding.titleText.setText("0");
                    new HideFilesTask(photos, photos.selectedItems).setupDestination();
                    photos.sendBroadcast(new Intent("updatePhoto"));
                }

                if (activity instanceof ListVideoActivity) {
                    ListVideoActivity videos = (ListVideoActivity) activity;
                    videos.selectedItems.add(new FileRef(itemKey, path));
                    new HideFilesTask(videos, videos.selectedItems).setupDestination();
                    videos.sendBroadcast(new Intent("updateVideo"));
                }
                // These two broadcasts go out for any activity, after whichever screen-specific
                // step ran.
                activity.sendBroadcast(new Intent("updatePhoto"));
                activity.sendBroadcast(new Intent("updateVideo"));
                break;

            case R.id.move:
                new FileMover(activity, path).execute();
                break;

            case R.id.open: {
                switch (mediaType) {
                    case "audio": {
                        // Audio plays in place under the file name after the last slash, for
                        // example /music/a.mp3 gives a.mp3; the activity must be a
                        // ListActivityAudio.
                        imgPath = path.substring(path.lastIndexOf("/") + 1);
                        ((ListActivityAudio) activity).playAudio(itemKey, path, imgPath);
                        break;
                    }

                    case "image": {
                        Intent intent = new Intent(activity, ImageViewDialog.class);
                        intent.putExtra("path", path);
                        activity.startActivity(intent);
                        break;
                    }

                    case "video": {
                        Intent intent2 = new Intent(activity, FullScreenImageActivity.class);
                        intent2.putExtra("path", path);
                        intent2.putExtra("type", mediaType);
                        activity.startActivity(intent2);
                        break;
                    }

                    case "document": {
                        Intent intent3;
                        Intent intent5;
                        // The extension runs from the last dot and is lowercased, for example
                        // Notes.TXT gives .txt and text/plain. A path without a dot makes
                        // lastIndexOf return -1, and substring then throws.
                        String extension = path.substring(path.lastIndexOf(".")).toLowerCase(Locale.ROOT);
                        File file = new File(path);

                        intent3 = new Intent("android.intent.action.VIEW");

                        if (extension.equals(".pdf")) {
                            intent3.setDataAndType(Uri.fromFile(file), "application/pdf");
                        } else if (extension.equals(".doc") || extension.equals(".docx")) {
                            intent3.setDataAndType(Uri.fromFile(file), "application/msword");
                        } else if (extension.equals(".txt")) {
                            intent3.setDataAndType(Uri.fromFile(file), "text/plain");
                        } else if (extension.equals(".ppt") || extension.equals(".pptx")) {
                            intent3.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
                        } else if (extension.equals(".xls") || extension.equals(".xlsx")) {
                            intent3.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
                        }
                        // An extension outside this list leaves the intent with no data or type.
                        // NO_HISTORY keeps the opened viewer out of the back stack.
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent5 = Intent.createChooser(intent3, "Open File");
                        // When no app can handle the intent, the chooser launch fails quietly and
                        // the menu still closes.
                        try {
                            activity.startActivity(intent5);
                        } catch (ActivityNotFoundException ignored) {
                        }
                        break;
                    }

                    // Any other type, normally "apk", opens as a package install. Unlike documents, a missing handler is not caught
                    // here.
                    default: {
                        Intent intent4 = new Intent("android.intent.action.VIEW");
                        intent4.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent4);
                        break;
                    }
                }
                break;
            }

            case R.id.share: {
                imgPath = path;
                String shareType = mediaType + "/*";
                x_2.F(activity, imgPath, shareType);
                break;
            }

            case R.id.delete: {
                // Cancel does nothing; confirming runs DeleteClickListener in mode 0 with itemKey
                // as the row to drop.
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.app_name))
                        .setIcon(R.drawable.icon_app)
                        .setMessage(activity.getResources().getString(R.string.delete_file_prompt))
                        .setNegativeButton(activity.getResources().getString(R.string.cancel_), new NoOpClickListener(3))
                        .setPositiveButton(activity.getResources().getString(R.string.delete), new DeleteClickListener(this, path, itemKey, 0))
                        .show();
                break;
            }
        }
        // Reached for every id, so dialog must already exist from showOptions.
        dialog.dismiss();
    }
}
