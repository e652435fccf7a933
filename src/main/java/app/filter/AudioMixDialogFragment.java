package app.filter;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.VideoEditorActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.ffmpeg.CompletionEvent;
import app.ffmpeg.CompletionListener;
import app.ffmpeg.FFmpegTask;
import app.ui.gesture.GestureListener;
import outcome.ReturnCodes;

import java.io.File;

/**
 * Previews a video (the "videoPath" argument) with a music track (the "audioPath" argument) and
 * two volume bars, one for each, so the user can set how they mix. A tap on the video plays or
 * pauses both (GestureListener 2). videoVolume and audioVolume hold the chosen mix, which Done writes
 * (through ffmpeg) into a new video for the editor.
 */
public class AudioMixDialogFragment extends DialogFragment {
    public SimpleExoPlayer player;
    public MediaPlayer audioPlayer;
    public float videoVolume = 1.0f;
    public float audioVolume = 1.0f;

    public static AudioMixDialogFragment newInstance(String videoPath, String audioPath) {
        AudioMixDialogFragment fragment = new AudioMixDialogFragment();
        Bundle args = new Bundle();
        args.putString("videoPath", videoPath);
        args.putString("audioPath", audioPath);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_mix_dialog, container, false);
        Bundle args = requireArguments();
        PlayerView playerView = view.findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        playerView.setPlayer(player);
        String videoPath = args.getString("videoPath");
        if (videoPath != null) {
            player.setMediaItem(MediaItem.fromUri(videoPath));
            player.prepare();
        }
        String audioPath = args.getString("audioPath");
        if (audioPath != null) {
            try {
                audioPlayer = new MediaPlayer();
                audioPlayer.setDataSource(audioPath);
                audioPlayer.setLooping(true);
                audioPlayer.prepare();
            } catch (Exception e) {
                audioPlayer.release();
                audioPlayer = null;
                Toast.makeText(requireContext(), R.string.failed, Toast.LENGTH_SHORT).show();
            }
        }
        player.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (audioPlayer == null) {
                    return;
                }
                if (isPlaying) {
                    audioPlayer.start();
                } else {
                    audioPlayer.pause();
                }
            }
        });
        GestureDetector detector = new GestureDetector(requireContext(), new GestureListener(this, 2));
        playerView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        SeekBar videoBar = view.findViewById(R.id.video_volume);
        SeekBar audioBar = view.findViewById(R.id.audio_volume);
        videoBar.setMax(100);
        audioBar.setMax(100);
        videoBar.setProgress(100);
        audioBar.setProgress(100);
        videoBar.setOnSeekBarChangeListener(new VolumeListener(true));
        audioBar.setOnSeekBarChangeListener(new VolumeListener(false));
        view.findViewById(R.id.btn_done).setOnClickListener(v -> mix(videoPath, audioPath));
        return view;
    }

    /**
     * Writes a new video: the picture as it is, the sound its own at videoVolume mixed with the music
     * (looped over the video's length) at audioVolume; a video with no sound gets the music alone. On success
     * the editor shows and saves it.
     */
    private void mix(String videoPath, String audioPath) {
        player.setPlayWhenReady(false);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Music Video");
        dir.mkdirs();
        String output = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String hasAudio;
        try {
            retriever.setDataSource(videoPath);
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        String mixing = "yes".equals(hasAudio)
                ? "[0:a]volume=" + videoVolume + "[v];[1:a]volume=" + audioVolume + "[m];[v][m]amix=inputs=2:duration=first[a]"
                : "[1:a]volume=" + audioVolume + "[a]";
        String[] args = {"-i", videoPath, "-stream_loop", "-1", "-i", audioPath, "-filter_complex", mixing,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest", output};
        FragmentActivity activity = requireActivity();
        CompletionListener done = session -> activity.runOnUiThread(() -> {
            if (ReturnCodes.isSuccess(session.returnCode)) {
                ((VideoEditorActivity) activity).edited(output);
                dismiss();
            } else {
                Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
            }
        });
        CompletionEvent session = new CompletionEvent(args, done, null, null, FFmpegKitConfig.globalLogRedirectionStrategy);
        session.future = FFmpegKitConfig.asyncExecutorService.submit(new FFmpegTask(session));
    }

    private final class VolumeListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean video;

        VolumeListener(boolean video) {
            this.video = video;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            float volume = progress / 100f;
            if (video) {
                videoVolume = volume;
                player.setVolume(volume);
            } else {
                audioVolume = volume;
                if (audioPlayer != null) {
                    audioPlayer.setVolume(volume, volume);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** The dialog spans the screen's width, so the volume bars are long enough to set. */
    @Override
    public void onStart() {
        super.onStart();
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroyView();
    }
}
