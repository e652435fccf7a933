package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.handlers.MediaLoadTask;
import app.audio.AudioFile;
import app.bridge.CallbackDispatcher;
import app.gallery.data.FolderInfo;
import app.media.SeekTestThread;
import app.photovideo.listeners.ActivityCompletionListener;
import app.photovideo.listeners.MusicListAdapter;
import app.photovideo.listeners.MusicListCancelListener;
import app.photovideo.listeners.MusicListUpdater;
import app.photovideo.listeners.MusicSeekClickListener;
import app.photovideo.listeners.RingtoneLoadThread;
import app.photovideo.listeners.RingtoneWriteThread;
import app.photovideo.listeners.TimeEditWatcher;
import app.storage.TaskRunnable;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.MarkerView;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.view.WaveformView;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks a song from the device's music (MediaLoadTask kind 1 lists the .mp3 files) and cuts a
 * part of it for a video: the waveform shows the song, the start and end markers (or the two time
 * fields) choose the part, play / back 5 s / ahead 5 s preview it, and Done copies the chosen
 * frames to a new file (RingtoneWriteThread), which RingtoneSaveTask publishes and hands back as
 * PhotoApp.currentTask. Positions (startPos, endPos, offset) are in waveform pixels.
 */
public class MusicListActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public MusicListAdapter musicAdapter;
    public ArrayList<FolderInfo> musicList;
    public FolderInfo selectedTrack;
    public String trackPath;
    public File selectedFile;
    public AudioFile soundFile;
    public ProgressDialog progressDialog;
    public Handler handler;
    public boolean keepLoading;
    public long lastProgressTime;
    public boolean seekTestResult;

    public WaveformView mWaveformView;
    public MarkerView mStartMarker;
    public MarkerView mEndMarker;
    public TextView mStartText;
    public TextView mEndText;
    public boolean mStartVisible;
    public boolean mEndVisible;
    public float mDensity;
    public int mMaxPos;
    public int startPos;
    public int endPos;
    public int lastStartPos = -1;
    public int lastEndPos = -1;
    public int offset;
    public int offsetGoal;
    public int flingVelocity;
    public boolean touchDragging;
    public boolean mPlayAfterLoad;

    public MediaPlayer mPlayer;
    public boolean mIsPlaying;
    public int mPlayStartMsec;
    public int mPlayEndMsec;

    private float touchStart;
    private int touchInitialOffset;
    private int touchInitialStartPos;
    private int touchInitialEndPos;
    private long waveformTouchStartMsec;
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        handler = new Handler(Looper.getMainLooper());
        mDensity = getResources().getDisplayMetrics().density;

        recyclerView = findViewById(R.id.rv_music);
        mWaveformView = findViewById(R.id.waveform);
        mWaveformView.listener = this;
        mStartMarker = findViewById(R.id.startmarker);
        mStartMarker.listener = this;
        mStartMarker.setAlpha(1.0f);
        mStartVisible = true;
        mEndMarker = findViewById(R.id.endmarker);
        mEndMarker.listener = this;
        mEndMarker.setAlpha(1.0f);
        mEndVisible = true;
        mStartText = findViewById(R.id.starttext);
        mStartText.addTextChangedListener(new TimeEditWatcher(this, 0));
        mEndText = findViewById(R.id.endtext);
        mEndText.addTextChangedListener(new TimeEditWatcher(this, 0));
        findViewById(R.id.play).setOnClickListener(new MusicSeekClickListener(this, 1));
        findViewById(R.id.ffwd).setOnClickListener(new MusicSeekClickListener(this, 0));
        findViewById(R.id.rew).setOnClickListener(new MusicSeekClickListener(this, 2));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_done).setOnClickListener(v -> onSave());

        handler.postDelayed(new TaskRunnable(this, 8), 100);
        new MediaLoadTask(this).execute();
    }

    /**
     * The track list is set: the first track (already chosen by MediaLoadTask) is opened.
     */
    public static void onMusicLoaded(MusicListActivity activity) {
        loadFromFile(activity);
    }

    /**
     * Opens trackPath: a progress dialog (cancelling it stops the reading), the seek test and the
     * player on one thread, the reading of the frames on another.
     */
    public static void loadFromFile(MusicListActivity activity) {
        activity.selectedFile = new File(activity.trackPath);
        activity.keepLoading = true;
        activity.lastProgressTime = System.currentTimeMillis();
        activity.releasePlayer();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(R.string.progress_dialog_loading);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new MusicListCancelListener(activity));
        dialog.show();
        activity.progressDialog = dialog;
        new SeekTestThread(activity, 1).start();
        new RingtoneLoadThread(activity, new CallbackDispatcher(activity, 0)).start();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
        mIsPlaying = false;
    }

    @Override
    protected void onDestroy() {
        keepLoading = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public String formatTime(int pixels) {
        if (mWaveformView == null || !mWaveformView.isInitialized()) {
            return "";
        }
        double seconds = mWaveformView.pixelsToSeconds(pixels);
        int whole = (int) seconds;
        int hundredths = (int) (100 * (seconds - whole) + 0.5);
        if (hundredths >= 100) {
            whole++;
            hundredths -= 100;
        }
        return whole + "." + (hundredths < 10 ? "0" : "") + hundredths;
    }

    private int trap(int pos) {
        if (pos < 0) {
            return 0;
        }
        return Math.min(pos, mMaxPos);
    }

    /**
     * Moves the view towards offsetGoal (or along a fling), follows the play position, and places
     * the markers over the waveform.
     */
    public synchronized void updateDisplay() {
        if (!mWaveformView.isInitialized()) {
            return;
        }
        width = mWaveformView.getMeasuredWidth();
        if (mIsPlaying && mPlayer != null) {
            int now = mPlayer.getCurrentPosition();
            int frames = mWaveformView.millisecsToPixels(now);
            mWaveformView.setPlayback(frames);
            offsetGoal = frames - width / 2;
            if (now >= mPlayEndMsec) {
                handlePause();
            }
        }
        if (!touchDragging) {
            if (flingVelocity != 0) {
                int offsetDelta = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }
                offset += offsetDelta;
                if (offset + width / 2 > mMaxPos) {
                    offset = mMaxPos - width / 2;
                    flingVelocity = 0;
                }
                if (offset < 0) {
                    offset = 0;
                    flingVelocity = 0;
                }
                offsetGoal = offset;
            } else {
                int offsetDelta = offsetGoal - offset;
                if (offsetDelta > 10) {
                    offsetDelta = offsetDelta / 10;
                } else if (offsetDelta > 0) {
                    offsetDelta = 1;
                } else if (offsetDelta < -10) {
                    offsetDelta = offsetDelta / 10;
                } else if (offsetDelta < 0) {
                    offsetDelta = -1;
                }
                offset += offsetDelta;
            }
        }
        mWaveformView.setParameters(startPos, endPos, offset);
        mWaveformView.invalidate();

        int startX = startPos - offset - mStartMarker.getWidth() / 2;
        if (startX + mStartMarker.getWidth() >= 0) {
            if (!mStartVisible) {
                handler.postDelayed(new MusicListUpdater(this, 0), 0);
            }
        } else {
            if (mStartVisible) {
                mStartMarker.setAlpha(0.0f);
                mStartVisible = false;
            }
            startX = 0;
        }
        int endX = endPos - offset - mEndMarker.getWidth() / 2;
        if (endX + mEndMarker.getWidth() >= 0) {
            if (!mEndVisible) {
                handler.postDelayed(new MusicListUpdater(this, 1), 0);
            }
        } else {
            if (mEndVisible) {
                mEndMarker.setAlpha(0.0f);
                mEndVisible = false;
            }
            endX = 0;
        }
        mStartMarker.setTranslationX(startX);
        mEndMarker.setTranslationX(endX);
    }

    /**
     * Called from the waveform's onDraw: keeps animating while the view is moving or playing.
     */
    public void waveformDraw() {
        if (offsetGoal != offset || mIsPlaying || flingVelocity != 0) {
            handler.post(new MusicListUpdater(this, 2));
        }
    }

    /**
     * Plays from startPosition (pixels) to the end marker, or to the end when it starts past it;
     * while playing it pauses. A negative position only stops playback (a new track is chosen).
     */
    public synchronized void onPlay(int startPosition) {
        if (mIsPlaying) {
            handlePause();
            return;
        }
        if (mPlayer == null || startPosition < 0) {
            return;
        }
        mPlayStartMsec = mWaveformView.pixelsToMillisecs(startPosition);
        if (startPosition < startPos) {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(startPos);
        } else if (startPosition > endPos) {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(mMaxPos);
        } else {
            mPlayEndMsec = mWaveformView.pixelsToMillisecs(endPos);
        }
        mPlayer.setOnCompletionListener(new ActivityCompletionListener(this, 0));
        mIsPlaying = true;
        mPlayer.seekTo(mPlayStartMsec);
        mPlayer.start();
        updateDisplay();
    }

    public void onPlaybackCompleted() {
        handlePause();
    }

    private synchronized void handlePause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mWaveformView.setPlayback(-1);
        mIsPlaying = false;
    }

    /**
     * A marker took focus: the view scrolls so that it shows.
     */
    public void markerFocus(MarkerView marker) {
        int pos = marker == mStartMarker ? startPos : endPos;
        if (pos < offset || pos > offset + width) {
            offsetGoal = pos - width / 2;
        }
        handler.postDelayed(new MusicListUpdater(this, 2), 100);
    }

    public void markerTouchStart(MarkerView marker, float x) {
        touchDragging = true;
        touchStart = x;
        touchInitialStartPos = startPos;
        touchInitialEndPos = endPos;
    }

    public void markerTouchMove(MarkerView marker, float x) {
        int delta = (int) (x - touchStart);
        if (marker == mStartMarker) {
            startPos = trap(touchInitialStartPos + delta);
            if (startPos > endPos) {
                startPos = endPos;
            }
        } else {
            endPos = trap(touchInitialEndPos + delta);
            if (endPos < startPos) {
                endPos = startPos;
            }
        }
        updateDisplay();
    }

    public void markerTouchEnd(MarkerView marker) {
        touchDragging = false;
        updateDisplay();
    }

    public void waveformTouchStart(float x) {
        touchDragging = true;
        touchStart = x;
        touchInitialOffset = offset;
        flingVelocity = 0;
        waveformTouchStartMsec = System.currentTimeMillis();
    }

    public void waveformTouchMove(float x) {
        offset = trap((int) (touchInitialOffset + (touchStart - x)));
        updateDisplay();
    }

    /**
     * A short tap seeks there while playing, or plays from there.
     */
    public void waveformTouchEnd() {
        touchDragging = false;
        offsetGoal = offset;
        if (System.currentTimeMillis() - waveformTouchStartMsec < 300) {
            int seekPos = (int) (touchStart + offset);
            if (mIsPlaying) {
                int seekMsec = mWaveformView.pixelsToMillisecs(seekPos);
                if (seekMsec >= mPlayStartMsec && seekMsec < mPlayEndMsec) {
                    mPlayer.seekTo(seekMsec);
                } else {
                    handlePause();
                }
            } else {
                onPlay(seekPos);
            }
        }
    }

    /**
     * Done: copies the frames between the markers to a new .mp3 in the app's music folder.
     */
    private void onSave() {
        if (soundFile == null) {
            return;
        }
        if (mIsPlaying) {
            handlePause();
        }
        double startTime = mWaveformView.pixelsToSeconds(startPos);
        double endTime = mWaveformView.pixelsToSeconds(endPos);
        int startFrame = mWaveformView.secondsToFrames(startTime);
        int endFrame = mWaveformView.secondsToFrames(endTime);
        int duration = (int) ((endTime - startTime) * 1000 + 0.5);
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = new File(getFilesDir(), "music");
        }
        dir.mkdirs();
        String path = new File(dir, "music_" + System.currentTimeMillis() + ".mp3").getAbsolutePath();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle(R.string.progress_dialog_saving);
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
        new RingtoneWriteThread(path, this, startFrame, endFrame, duration).start();
    }
}
