package app.filter;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.ui.gesture.GestureListener;

/**
 * Previews a video (the "videoPath" argument) with a music track (the "audioPath" argument) and
 * two volume bars, one for each, so the user can set how they mix. A tap on the video plays or
 * pauses both (GestureListener 2). videoVolume and audioVolume hold the chosen mix.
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
                audioPlayer = null;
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
        view.findViewById(R.id.btn_done).setOnClickListener(v -> dismiss());
        return view;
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
