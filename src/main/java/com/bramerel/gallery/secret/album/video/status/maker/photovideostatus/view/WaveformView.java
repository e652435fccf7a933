package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.audio.AudioFile;
import app.ui.gesture.GestureListener;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity;

/**
 * The waveform of the music cutter: one vertical line per pixel from the frame gains of the
 * sound file, the selection between the start and end markers lit, the play position as a
 * line, and a time label every second. Zoom level 0 shows one frame per pixel, level 1 two
 * pixels per frame. A fling goes to GestureListener kind 1; other touches to the screen.
 */
public class WaveformView extends View {

    public MusicListActivity listener;
    public int[] mCachedHeights;
    public float mDensity = 1.0f;
    public final Paint mTextPaint = new Paint();
    public int[] mLenByZoomLevel;
    public int mZoomLevel;

    private final double[] zoomFactorByZoomLevel = {1.0, 2.0};
    private final Paint gridPaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final GestureDetector gestureDetector;
    private double[] heights;
    private int sampleRate;
    private int samplesPerFrame;
    private int offset;
    private int selectionStart;
    private int selectionEnd;
    private int playbackPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        gridPaint.setColor(Color.argb(64, 255, 255, 255));
        selectedPaint.setColor(Color.rgb(255, 152, 0));
        unselectedPaint.setColor(Color.rgb(120, 120, 120));
        playbackPaint.setColor(Color.WHITE);
        playbackPaint.setStrokeWidth(2.0f);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(12.0f);
        gestureDetector = new GestureDetector(context, new GestureListener(this, 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event) || listener == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.waveformTouchEnd();
                break;
        }
        return true;
    }

    public boolean isInitialized() {
        return heights != null;
    }

    /**
     * Takes the frame gains of the file, smooths each with its neighbours and scales them to
     * 0..1, and works out the length in pixels at each zoom level.
     */
    public void setSoundFile(AudioFile soundFile) {
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        int numFrames = soundFile.getNumFrames();
        int[] gains = soundFile.getFrameGains();
        double[] smoothed = new double[numFrames];
        double max = 1.0;
        for (int i = 0; i < numFrames; i++) {
            double sum = gains[i];
            int count = 1;
            if (i > 0) {
                sum += gains[i - 1];
                count++;
            }
            if (i < numFrames - 1) {
                sum += gains[i + 1];
                count++;
            }
            smoothed[i] = sum / count;
            if (smoothed[i] > max) {
                max = smoothed[i];
            }
        }
        heights = new double[numFrames];
        for (int i = 0; i < numFrames; i++) {
            heights[i] = smoothed[i] / max;
        }
        mLenByZoomLevel = new int[zoomFactorByZoomLevel.length];
        for (int i = 0; i < zoomFactorByZoomLevel.length; i++) {
            mLenByZoomLevel[i] = (int) (numFrames * zoomFactorByZoomLevel[i]);
        }
        mCachedHeights = null;
    }

    public int maxPos() {
        return mLenByZoomLevel[mZoomLevel];
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public int secondsToPixels(double seconds) {
        return (int) (zoomFactorByZoomLevel[mZoomLevel] * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactorByZoomLevel[mZoomLevel]);
    }

    public int millisecsToPixels(int msecs) {
        return (int) (msecs * 1.0 * sampleRate * zoomFactorByZoomLevel[mZoomLevel] / (1000.0 * samplesPerFrame) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * (1000.0 * samplesPerFrame) / (sampleRate * zoomFactorByZoomLevel[mZoomLevel]) + 0.5);
    }

    public void setParameters(int start, int end, int offset) {
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    public void setPlayback(int pos) {
        playbackPos = pos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (heights == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int length = mLenByZoomLevel[mZoomLevel];
        if (mCachedHeights == null || mCachedHeights.length != length) {
            mCachedHeights = new int[length];
            double factor = zoomFactorByZoomLevel[mZoomLevel];
            for (int i = 0; i < length; i++) {
                int frame = Math.min((int) (i / factor), heights.length - 1);
                mCachedHeights[i] = (int) (heights[frame] * (height / 2 - 1));
            }
        }
        int center = height / 2;
        int count = Math.min(width, length - offset);
        for (int i = 0; i < count; i++) {
            int x = offset + i;
            Paint paint = x >= selectionStart && x < selectionEnd ? selectedPaint : unselectedPaint;
            canvas.drawLine(i, center - mCachedHeights[x], i, center + 1 + mCachedHeights[x], paint);
            if (x == playbackPos) {
                canvas.drawLine(i, 0, i, height, playbackPaint);
            }
        }
        // A grid line and a label at each whole second.
        double onePixelInSecs = pixelsToSeconds(1);
        int lastSecond = (int) pixelsToSeconds(offset);
        for (int i = 1; i < count; i++) {
            int second = (int) ((offset + i) * onePixelInSecs);
            if (second != lastSecond) {
                lastSecond = second;
                canvas.drawLine(i, 0, i, height, gridPaint);
                String label = second / 60 + ":" + (second % 60 < 10 ? "0" : "") + second % 60;
                canvas.drawText(label, i - mTextPaint.measureText(label) / 2, 12 * mDensity, mTextPaint);
            }
        }
        if (listener != null) {
            listener.waveformDraw();
        }
    }
}
