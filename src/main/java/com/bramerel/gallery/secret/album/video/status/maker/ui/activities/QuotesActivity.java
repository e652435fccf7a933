/*
 * A quote editor: the user types into an input field over a chosen background. Buttons open sheets
 * for quote text, backgrounds, typography and style, and each sheet is given this activity so it
 * can call back, for example into setBackgroundFromPath. Saving draws the form layout into a
 * bitmap, stamps a logo on it for non-premium users and writes a JPEG under Gallery2022/Quotes.
 * The media scanner then indexes the file, and SaveAndShareActivity opens straight away for
 * premium users or after an ad request for everyone else. A tap on the notification layout returns
 * the screen to plain editing.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities;

import app.bridge.ClickDispatcher;
import app.bridge.MediaScanListener;

import app.quotes.TextStyleDialogFragment;
import app.quotes.QuotesDialogFragment;

import app.databinding.InputFormBaseBinding;

import androidx.databinding.DataBindingUtil;

import app.gallery.quotes.QuotesBottomSheet;

import requests.CacheRequest;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.passcode.LoadingAdDialog;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.SaveAndShareActivity;

import app.analytics.ServiceLocator;

import app.gallery.quotes.DrawableSheetDialog;

import app.ads.AdPlacement;

import java.io.File;
import java.io.FileOutputStream;

public class QuotesActivity  extends BaseActivity  implements View.OnClickListener {

    public QuotesActivity activity;
    public ServiceLocator processor;
    public InputFormBaseBinding binding;
    public String textColor;
    public int textSize;
    public static  final  int DEFAULT_VALUE=0;

    public QuotesActivity() {
        textColor = "#FFFFFF";
        textSize = 10;
    }
     /**
      * BitmapFactory.decodeFile returns null for a missing or undecodable file, and that null is
      * passed to the drawable unchanged.
      */
     public final void setBackgroundFromPath(String path) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path));
        this.binding.formLayout.setBackground(bitmapDrawable);
    }

    /**
     * The saved file's path is passed in the "path" extra.
     */
    public final void openSaveAndShare(String path) {
        Intent intent = new Intent(this.activity, SaveAndShareActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activity = this;
        this.processor = new ServiceLocator();
        this.binding = (InputFormBaseBinding) DataBindingUtil.setContentView(this,R.layout.activity_quotes);
        this.binding.includedToolbar.label.setText(getResources().getString(R.string.introduce_your_product));
        this.binding.formLayout.setBackground(getResources().getDrawable(R.drawable.transparent));
        this.binding.inputField.bringToFront();
        EditText editText = this.binding.inputField;
        // The caret goes to the trimmed text length; for the text "Hello" it lands after the final
        // o.
        editText.setSelection(editText.getText().toString().trim().length());
        this.binding.inputField.requestFocus();
        this.binding.submitButton.setOnClickListener(this);
        this.binding.includedToolbar.label.setText(getResources().getString(R.string.introduce_your_product));
        this.binding.formLayout.setBackground(getResources().getDrawable(R.drawable.transparent));
        this.binding.inputField.bringToFront();
        EditText editText2 = this.binding.inputField;
        editText2.setSelection(editText2.getText().toString().trim().length());
        this.binding.inputField.requestFocus();
        this.binding.submitButton.setOnClickListener(this);
        this.binding.iconView.setOnClickListener(this);
        this.binding.bodyLayout.setOnClickListener(this);
        this.binding.buttonRow.setOnClickListener(this);
        this.binding.headerLayout.setOnClickListener(this);
        this.binding.footerLayout.setOnClickListener(this);
        this.binding.actionIcon.setOnClickListener(this);
        this.binding.includedToolbar.layout.setBackgroundColor(getResources().getColor(R.color.white));
        // Taps on the toolbar image go to ClickDispatcher mode 2 rather than to onClick.
        this.binding.includedToolbar.image.setOnClickListener(new ClickDispatcher(this,2));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button) {

            // The cursor and the button row are hidden first so neither is drawn into the saved
            // image. The row stays hidden until changeFontSize shows it again.
            this.binding.inputField.setCursorVisible(false);
            this.binding.buttonRow.setVisibility(View.GONE);
            View formView = this.binding.formLayout;
            // The layout must already be measured, because Bitmap.createBitmap throws
            // IllegalArgumentException when the width or height is 0.
            int width = formView.getWidth();
            int height = this.binding.formLayout.getHeight();
            Bitmap watermark = BitmapFactory.decodeResource(getResources(), R.drawable.watermark_logo);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = formView.getBackground();

            if (background != null) {
                background.draw(canvas);
            }
            background.draw(canvas);
            // View.draw paints the layout's own background and its children on top of what the
            // canvas already holds.
            formView.draw(canvas);
            // Non-premium users get the logo stamped into the bottom-right corner
            if (!this.processor.getAdConfig().isPremium()) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                Bitmap watermarkedBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // Flag value 7 combines ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG, so
                // the logo scales smoothly.
                Paint paint = new Paint(7);
                Canvas watermarkCanvas = new Canvas(watermarkedBitmap);
                watermarkCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
                // Scales the logo to 20% of the image height. For example, a 1000 px tall image
                // and a 400 px tall logo give a scale of 0.5, so the logo is drawn 200 px tall.
                float scale = (((float) bitmapHeight) * 0.2f) / ((float) watermark.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                RectF rectF = new RectF(0.0f, 0.0f, (float) watermark.getWidth(), (float) watermark.getHeight());
                matrix.mapRect(rectF);
                // mapRect gives the scaled logo size. Translating by the image size minus that
                // size puts the logo's corner on the image's bottom-right corner: an 800 px wide
                // image and a 150 px wide logo start the logo at x 650.
                matrix.postTranslate(((float) bitmapWidth) - rectF.width(), ((float) bitmapHeight) - rectF.height());
                watermarkCanvas.drawBitmap(watermark, matrix, paint);
                bitmap = watermarkedBitmap;
            }

            File file;
            // From API 30 the folder sits under the public Downloads directory; below that it sits
            // at the external storage root. mkdirs creates any missing parent folders.
            if (Build.VERSION.SDK_INT >= 30) {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Gallery2022/Quotes");
            } else {
                file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Gallery2022/Quotes");
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // Millisecond timestamp names keep saves distinct, and a file with the same name is
            // deleted first.
            String fileName = System.currentTimeMillis() + ".jpg";
            File imageFile = new File(file, fileName);
            if (imageFile.exists()) {
                imageFile.delete();
            }

            String savedPath = null;
            // savedPath is set only after compress and flush succeed. It stays null on any write
            // failure, which leads to the error toast below.
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                savedPath = imageFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (savedPath != null) {
                // Scanning with an image MIME type makes the new JPEG visible to gallery apps.
                MediaScannerConnection.scanFile(this, new String[]{savedPath}, new String[]{"image/*"}, new MediaScanListener(0));

                if (this.processor.getAdConfig().isPremium()) {
                    openSaveAndShare(savedPath);
                } else {
                    // The loading dialog is shown before the ad request and handed to CacheRequest
                    // together with the saved path.
                    Dialog loadingDialog = new LoadingAdDialog(this);
                    loadingDialog.show();
                    this.processor.getAdsProvider().showAd(AdPlacement.Internal, new CacheRequest(this,loadingDialog,savedPath,3,false));
                }
            } else {
                Toast.makeText(this.activity, "Error saving Image Please try again", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.changeQuotes) {
            // Each sheet receives this activity before show is called; the tag names the fragment
            // in the fragment manager.
            DrawableSheetDialog drawableSheetDialog = new DrawableSheetDialog();
            drawableSheetDialog.activity = this;
            drawableSheetDialog.show(getSupportFragmentManager(), "typography");
        } else if (id == R.id.changeBackground) {
            QuotesBottomSheet quotesBottomSheet = new QuotesBottomSheet();
            quotesBottomSheet.activity = this;
            quotesBottomSheet.show(getSupportFragmentManager(), "background");
        } else if (id == R.id.changeTypography) {
            QuotesDialogFragment quotesDialogFragment = new QuotesDialogFragment();
            quotesDialogFragment.activity = this;
            quotesDialogFragment.show(getSupportFragmentManager(), "quotes");
        } else if (id == R.id.changeFontSize) {
            // Brings back the button row that saving hides.
            this.binding.buttonRow.setVisibility(View.VISIBLE);

        } else if (id == R.id.style) {
            // The style dialog starts from the current background and the trimmed input text.
            Drawable currentBackground = this.binding.formLayout.getBackground();
            TextStyleDialogFragment textStyleDialogFragment = new TextStyleDialogFragment();
            String text = this.binding.inputField.getText().toString().trim();
            textStyleDialogFragment.background = currentBackground;
            textStyleDialogFragment.text = text;
            textStyleDialogFragment.activity = this;
            textStyleDialogFragment.show(getSupportFragmentManager(), "modification");
        } else if (id == R.id.notificationLayout) {

            // Returns to plain editing: the body and button row are hidden, the input field is
            // shown, and the header and footer are enabled at full opacity.
            this.binding.bodyLayout.setVisibility(View.GONE);
            this.binding.buttonRow.setVisibility(View.GONE);
            this.binding.inputField.setVisibility(View.VISIBLE);
            this.binding.headerLayout.setEnabled(true);
            this.binding.footerLayout.setEnabled(true);
            this.binding.headerLayout.setAlpha(1.0f);
            this.binding.footerLayout.setAlpha(1.0f);
        }
    }


}
