package com.bramerel.gallery.secret.album.video.status.maker.uploadfiles;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.bridge.ClickDispatcher;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;

/**
 * The template upload form: a video thumbnail, the video's link and a zip file, each chosen from
 * the device, with two text inputs; save sends the entry to the template store. The store is the
 * Firebase database, which is not served here (see stubs/), so save reports that the upload is not
 * available. DriveSuccessListener (type 1) resets the form after a save.
 */
public class FilesUploadActivity extends BaseActivity {
    public static final int PICK_THUMB = 1;
    public static final int PICK_LINK = 2;
    public static final int PICK_ZIP = 3;

    public TextView thumbText;
    public TextView linkText;
    public TextView zipText;
    public EditText primaryInput;
    public EditText secondaryInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_upload);
        thumbText = findViewById(R.id.upload_thumb);
        linkText = findViewById(R.id.upload_link);
        zipText = findViewById(R.id.upload_zip);
        primaryInput = findViewById(R.id.upload_title);
        secondaryInput = findViewById(R.id.upload_category);
        thumbText.setOnClickListener(new ClickDispatcher(this, 27));
        linkText.setOnClickListener(new ClickDispatcher(this, 27));
        zipText.setOnClickListener(new ClickDispatcher(this, 27));
        findViewById(R.id.upload_save).setOnClickListener(new ClickDispatcher(this, 27));
    }

    /** The form's clicks (ClickDispatcher 27): pick a file for a row, or save. */
    public static void handleClick(FilesUploadActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.upload_save) {
            if (activity.primaryInput.getText().toString().trim().isEmpty()
                    || activity.secondaryInput.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, "Upload is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        int request = id == R.id.upload_thumb ? PICK_THUMB : id == R.id.upload_link ? PICK_LINK : PICK_ZIP;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(request == PICK_THUMB ? "image/*" : request == PICK_LINK ? "video/*" : "application/zip");
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        if (requestCode == PICK_THUMB) {
            thumbText.setText(uri.toString());
        } else if (requestCode == PICK_LINK) {
            linkText.setText(uri.toString());
        } else if (requestCode == PICK_ZIP) {
            zipText.setText(uri.toString());
        }
    }
}
