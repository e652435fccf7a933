/*
 * Routes seek bar events to one of several owners, chosen by the kind fixed at construction: 0 for
 * a GalleryScreen splash brush, 1 for video playback speed, 2 for a face beautify filter, 3 for a
 * ProcessingDialog margin, and any other value for a MosaicRenderDialog brush. The owner is cast
 * on each event, so its type must match the kind or a ClassCastException follows. Brush sizes and
 * margins follow the thumb as it moves, while lifting the thumb commits paints, speed and filter.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import ads.AdManager;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.mosaic.MosaicView;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.splash.SplashView;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity;

import app.deform.EditDeformFragment;

import java.text.MessageFormat;

import mosaic.MosaicRenderDialog;

import processing.ProcessingDialog;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
	// Selects which kind of owner this listener serves.
	public final int kind;
	/**
	 * Owner whose type must match kind, because it is cast on every event.
	 */
	public final Object owner;

	public SeekBarChangeHandler(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	private final void onProgressPreview(SeekBar seekBar, int progress, boolean fromUser) {}

	private final void onProgressCommit(SeekBar seekBar, int progress, boolean fromUser) {}

	private final void onTouchDownPreview(SeekBar seekBar) {}

	private final void onTouchDownCommit(SeekBar seekBar) {}

	private final void onTouchUpPreview(SeekBar seekBar) {}

	private final void onTouchUpCommit(SeekBar seekBar) {}

	private final void onTrackingStartedAlt(SeekBar v) {
	}

	private final void onTrackingStoppedAlt(SeekBar v) {
	}

	/**
	 * Kinds 1 and 2 ignore movement and act only when the thumb is released. Kind 3 applies at
	 * once.
	 */
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		switch(this.kind) {
			case 0: {
				SplashView splashView = ((GalleryScreen) this.owner).splashView;
				// Brush size is offset by 25, so progress 10 gives 35. The mosaic brush below uses
				// the same offset.
				splashView.setBrushBitmapSize(progress + 25);
				return;
			}
			case 1:
			case 2:
				return;
			case 3: {
				ProcessingDialog dialog = (ProcessingDialog) this.owner;
				Context context = dialog.getContext();
				// Progress counts dp. It is converted to pixels and applied as an equal margin on
				// all four sides of the content view.
				int padding = AdManager.dpToPx(context, progress);
				ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.contentView.getLayoutParams();
				layoutParams.setMargins(padding, padding, padding, padding);
				dialog.contentView.setLayoutParams(layoutParams);
				return;
			}
			default:
				MosaicView mosaicView = ((MosaicRenderDialog) this.owner).mosaicView;
				mosaicView.setBrushBitmapSize(progress + 25);
		}
	}

	public final void onStartTrackingTouch(SeekBar v) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		switch (this.kind) {
			case 0:
				SplashView splashView = ((GalleryScreen) this.owner).splashView;
				// A fresh path keeps the next stroke apart from earlier ones. The paint is rebuilt
				// with the new brushSize as an eraser, because DST_OUT clears the overlay wherever
				// it draws.
				splashView.brushPath = new Path();
				splashView.brushPaint.setAntiAlias(true);
				splashView.brushPaint.setDither(true);
				splashView.brushPaint.setStyle(Paint.Style.FILL);
				splashView.brushPaint.setStrokeJoin(Paint.Join.ROUND);
				splashView.brushPaint.setStrokeCap(Paint.Cap.ROUND);
				splashView.brushPaint.setStrokeWidth(splashView.brushSize);
				splashView.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
				// The style ends as STROKE, overwriting the earlier FILL setting.
				splashView.brushPaint.setStyle(Paint.Style.STROKE);
				splashView.showBrushPreview = false;
				splashView.invalidate();
				break;
			case 1:
				float scale;
				// Progress 0 to 6 maps to 1.0 plus 0.5 per step, so 4 gives 3.0. Any other value
				// falls back to 2.0.
				if (seekBar.getProgress() == 0) {
					scale = 1.0f;
				} else if (seekBar.getProgress() == 1) {
					scale = 1.5f;
				} else if (seekBar.getProgress() == 2) {
					scale = 2.0f;
				} else if (seekBar.getProgress() == 3) {
					scale = 2.5f;
				} else if (seekBar.getProgress() == 4) {
					scale = 3.0f;
				} else if (seekBar.getProgress() == 5) {
					scale = 3.5f;
				} else {
					scale = seekBar.getProgress() == 6 ? 4.0f : 2.0f;
				}
				VideoCreateActivity activity = (VideoCreateActivity) this.owner;
				// Playback is reset only when the value really changes, so releasing the thumb on
				// the same step does nothing.
				if (scale != activity.frameDelay) {
					activity.frameDelay = scale;
					activity.photoApp.playbackSpeed = scale;
					activity.playbackController.resetPlayback();
				}
				break;
			case 2:
				EditDeformFragment fragment = (EditDeformFragment) this.owner;
				// Progress 0 clears the filter. Otherwise the progress is put into the {0} slot of
				// the config string, so progress 5 gives a config with 5 as its second number.
				if (fragment.seekBar.getProgress() == 0) {
					fragment.glView.setFilterWithConfig("");
				} else {
					Object[] args = new Object[]{fragment.seekBar.getProgress() + ""};
					fragment.glView.setFilterWithConfig(MessageFormat.format("@beautify face 1 {0} 640", args));
				}
				break;
			case 3:
				break;
			default:
				// Both mosaic paints are rebuilt with the new brushSize. erasePaint removes pixels
				// with DST_OUT through a blur of radius 15 for soft edges, while brushPaint draws
				// normally with SRC_OVER. Each paint ends as STROKE.
				MosaicView mosaicView = ((MosaicRenderDialog) this.owner).mosaicView;
				mosaicView.brushPath = new Path();
				mosaicView.showBrushPreview = false;
				mosaicView.erasePaint.setAntiAlias(true);
				mosaicView.erasePaint.setDither(true);
				mosaicView.erasePaint.setStyle(Paint.Style.FILL);
				mosaicView.erasePaint.setStrokeJoin(Paint.Join.ROUND);
				mosaicView.erasePaint.setStrokeCap(Paint.Cap.ROUND);
				mosaicView.erasePaint.setStrokeWidth(mosaicView.brushSize);
				mosaicView.erasePaint.setMaskFilter(new BlurMaskFilter(15.0F, BlurMaskFilter.Blur.NORMAL));
				mosaicView.erasePaint.setStrokeWidth(mosaicView.brushSize);
				mosaicView.erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
				mosaicView.erasePaint.setStyle(Paint.Style.STROKE);
				mosaicView.brushPaint.setAntiAlias(true);
				mosaicView.brushPaint.setDither(true);
				mosaicView.brushPaint.setStyle(Paint.Style.FILL);
				mosaicView.brushPaint.setStrokeJoin(Paint.Join.ROUND);
				mosaicView.brushPaint.setStrokeCap(Paint.Cap.ROUND);
				mosaicView.brushPaint.setStrokeWidth(mosaicView.brushSize);
				mosaicView.brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
				mosaicView.brushPaint.setStyle(Paint.Style.STROKE);
				mosaicView.brushPaint.setStrokeWidth(mosaicView.brushSize);
				mosaicView.invalidate();
		}
	}
}
