package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import androidx.core.content.ContextCompat;

import app.bridge.AdObserver;
import app.bridge.SecurityQuestionSaveListener;
import app.bridge.SpinnerSelectionListener;
import app.bridge.SecurityQuestionButtonListener;

import layouts.IncludedLayoutBinding;

import databinding.SecurityQuestionBinding;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.x_2;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.ads.AdPlacement;

import app.analytics.ServiceLocator;

import views.ToolbarBinding;

import callbacks.ConfirmListener;

import permission.PermissionRequester;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import bindings.ViewBindings;

/**
 * Lets the user pick a security question and enter an answer, then captures the screen as a JPEG
 * and passes the saved location to x_2.F. Confirming opens the vault screen.
 */
public class SecurityQuestionActivity extends BaseActivity implements ConfirmListener {

    public SecurityQuestionActivity activity;
    public SecurityQuestionBinding binding;
    public ServiceLocator serviceLocator;
    /**
     * Read-only list from the security_questions string array. Spinner positions index straight
     * into it.
     */
    public List questions;
    public PreferenceStore preferences;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until the spinner listener sets it. Null or blank blocks saving.
     */
    public String selectedQuestion = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(2131558475, null, false);
        // id of the view looked up last; named in the error when it is missing
        int missingId = 2131362124;
        // Each lookup runs only if the one before it succeeded. The first missing view ends the
        // chain and falls through to the exception at the bottom.
        TextView saveText = (TextView) ViewBindings.findChildView(2131362124, rootView);
        if (saveText != null) {
            missingId = 2131362126;
            Button confirmButton = (Button) ViewBindings.findChildView(2131362126, rootView);
            if (confirmButton != null) {
                missingId = 2131362254;
                // The card, the image and the two text views below are only checked for presence
                // and are not kept in the binding.
                if ((CardView) ViewBindings.findChildView(2131362254, rootView) != null) {
                    missingId = 2131362315;
                    EditText answerInput = (EditText) ViewBindings.findChildView(2131362315, rootView);
                    if (answerInput != null) {
                        missingId = 2131362596;
                        View albumView = ViewBindings.findChildView(2131362596, rootView);
                        if (albumView != null) {
                            IncludedLayoutBinding albumHost = IncludedLayoutBinding.bind(albumView);
                            missingId = 2131362628;
                            if ((ImageView) ViewBindings.findChildView(2131362628, rootView) != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                missingId = 2131363104;
                                AdNativeMediumView adView = (AdNativeMediumView) ViewBindings.findChildView(2131363104, rootView);
                                if (adView != null) {
                                    missingId = 2131363167;
                                    Spinner questionSpinner = (Spinner) ViewBindings.findChildView(2131363167, rootView);
                                    if (questionSpinner != null) {
                                        missingId = 2131363299;
                                        if ((TextView) ViewBindings.findChildView(2131363299, rootView) != null) {
                                            missingId = 2131363300;
                                            if ((TextView) ViewBindings.findChildView(2131363300, rootView) != null) {
                                                missingId = 2131363333;
                                                View toolbarView = ViewBindings.findChildView(2131363333, rootView);
                                                if (toolbarView != null) {
                                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                    missingId = 2131363477;
                                                    View lineView = ViewBindings.findChildView(2131363477, rootView);
                                                    if (lineView != null) {
                                                        missingId = 2131363478;
                                                        View lineView2 = ViewBindings.findChildView(2131363478, rootView);
                                                        if (lineView2 != null) {
                                                            // rootLayout is passed twice, once as the binding
                                                            // root and once as its layout field.
                                                            binding = new SecurityQuestionBinding(rootLayout, saveText, confirmButton,
                                                                    answerInput, albumHost, rootLayout, adView, questionSpinner, toolbar,
                                                                    lineView, lineView2);
                                                            setContentView(rootLayout);
                                                            activity = this;
                                                            serviceLocator = new ServiceLocator();
                                                            questions = Arrays.asList(activity.getResources().getStringArray(R.array.security_questions));
                                                            preferences = new PreferenceStore(activity);

                                                            // An empty native ad id hides the ad view, so no
                                                            // blank slot is left in the layout.
                                                            boolean isEmpty = serviceLocator.getAdConfig().getNativeAdId().isEmpty();
                                                            if (isEmpty) {
                                                                ((AdNativeMediumView) binding.adView).setVisibility(View.GONE);
                                                            } else {
                                                                ((AdNativeMediumView) binding.adView).setVisibility(View.VISIBLE);
                                                            }

                                                            // The load is requested before the observers attach.
                                                            // Both the success and the error outcome then reach
                                                            // an AdObserver, told apart by the second argument.
                                                            serviceLocator.getSettingsStore().loadAd(AdPlacement.Vault);
                                                            serviceLocator.getSettingsStore().loadedAd.observe(this, new AdObserver(this, 0));
                                                            serviceLocator.getSettingsStore().loadError.observe(this, new AdObserver(this, 1));

                                                            ((TextView) ((ToolbarBinding) binding.toolbar).titleText)
                                                                    .setText(getResources().getString(R.string.security_question));
                                                            ((ImageView) ((ToolbarBinding) binding.toolbar).backImage)
                                                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
                                                            ((ImageView) ((ToolbarBinding) binding.toolbar).backImage)
                                                                    .setOnClickListener(new SecurityQuestionSaveListener(this, 0));

                                                            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, questions);
                                                            ((Spinner) binding.questionSpinner).setAdapter(adapter);
                                                            ((Spinner) binding.questionSpinner).setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

                                                            ((TextView) binding.saveText).setOnClickListener(new SecurityQuestionSaveListener(this, 1));
                                                            ((Button) binding.confirmButton).setOnClickListener(new SecurityQuestionButtonListener(this));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. missingId then holds the id of that
        // view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void shareScreenshot() {
        // Checks run in order: question first, then answer. Only the first failure is reported.
        if (selectedQuestion == null || selectedQuestion.trim().isEmpty()) {
            Toast.makeText(this, "Please Select Security Question", Toast.LENGTH_SHORT).show();
        } else if (((EditText) binding.answerInput).getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please Enter Security Answer", Toast.LENGTH_SHORT).show();
        } else {
            // From API 29 the image goes through MediaStore and needs no storage permission. Below
            // that, WRITE_EXTERNAL_STORAGE must be granted, where 0 means granted.
            if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                ConstraintLayout rootView = (ConstraintLayout) binding.rootLayout;
                View view = rootView.getRootView();
                // The cache must be enabled and built before getDrawingCache is read. It is
                // switched off once the bitmap has been created from it.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache(true);
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                // Stays null unless a write completes. Any failure along the way ends in the
                // failure toast.
                String savedImageUri = null;

                if (bitmap != null) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", "screenshot.jpg");
                        contentValues.put("mime_type", "image/jpeg");
                        // Places the image in a subfolder of Pictures through the relative_path
                        // column.
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "//" + "Gallery2022");
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null insert result skips the write and leaves savedImageUri null.
                        if (uri != null) {
                            // try-with-resources closes the stream even when compress or flush
                            // throws.
                            try (FileOutputStream outputStream = (FileOutputStream) getContentResolver().openOutputStream(uri)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                savedImageUri = uri.toString();
                            } catch (Exception e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Below API 29 the file goes to a fixed path on external storage. If the
                        // folder can't be created, nothing is written.
                        File screenshotDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery2022/screenshot");
                        if (screenshotDir.exists() || screenshotDir.mkdirs()) {
                            File imageFile = new File(screenshotDir, "screenshot.jpg");
                            // The fixed file name means each save replaces the previous
                            // screenshot.
                            if (imageFile.exists()) {
                                imageFile.delete();
                            }
                            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                savedImageUri = imageFile.getAbsolutePath();
                            } catch (Exception e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (savedImageUri != null) {
                    x_2.F(this, savedImageUri, "image/*");
                } else {
                    Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_SHORT).show();
                }
            } else if (Build.VERSION.SDK_INT < 29) {
                // Request code 112 is matched in onRequestPermissionsResult, which retries this
                // method once access is granted.
                PermissionRequester.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
            } else {
                shareScreenshot();
            }
        }
    }

    @Override
    public final void onConfirm() {
        // Finishes after starting the vault screen, so back does not return here.
        startActivity(new Intent(this, VaultSelectedVaultActivity.class));
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the write-storage request made in shareScreenshot is handled. An empty or denied
        // result shows a toast instead of retrying.
        if (requestCode == 112) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                shareScreenshot();
            } else {
                Toast.makeText(this, "The app needs permission to write to storage", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
