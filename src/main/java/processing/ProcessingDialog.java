package processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import app.editor.ui.EditorDialog;
import app.editor.ui.SeekBarChangeHandler;
import app.photovideo.listeners.MusicListAdapter;
import app.util.gl.BackgroundTask;
import r3.BackgroundOption;

/**
 * Written from its callers: the photo editor's "insta" tool (tag InstaDialog). The photo sits on a
 * background (its blurred copy, a colour or a gradient, chosen from MusicListAdapter mode 3) with a
 * margin set by the bar (SeekBarChangeHandler kind 3). Save draws the square frame to a bitmap whose
 * side is the photo's longer side and hands it through BackgroundTask (id 5) to the editor; close
 * leaves the photo as it was.
 */
public class ProcessingDialog extends DialogFragment {
    public Bitmap originalBitmap;
    public Bitmap blurredBitmap;
    public EditorDialog editListener;
    public View contentView;
    public ImageView backgroundView;
    public View frameView;
    public View loadingView;
    public SeekBar seekBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_insta, container, false);
        frameView = view.findViewById(R.id.instaFrame);
        backgroundView = (ImageView) view.findViewById(R.id.instaBackground);
        contentView = view.findViewById(R.id.instaPhoto);
        loadingView = view.findViewById(R.id.loadingView);
        seekBar = (SeekBar) view.findViewById(R.id.seekbarPadding);
        ((ImageView) contentView).setImageBitmap(originalBitmap);
        backgroundView.setImageBitmap(blurredBitmap);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 3));
        RecyclerView list = (RecyclerView) view.findViewById(R.id.instaBackgrounds);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new MusicListAdapter(getContext(), this));
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imgSave).setOnClickListener(v -> {
            int side = Math.max(originalBitmap.getWidth(), originalBitmap.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(side / (float) frameView.getWidth(), side / (float) frameView.getHeight());
            frameView.draw(canvas);
            new BackgroundTask(this, 5).execute(new Bitmap[]{bitmap});
        });
        return view;
    }

    /** The chosen swatch: Blur puts back the blurred photo, the others a colour or a drawable. */
    public void applyBackground(BackgroundOption option) {
        if (option.isColor()) {
            backgroundView.setImageDrawable(new ColorDrawable(option.getValue()));
        } else if ("Blur".equals(option.getLabel())) {
            backgroundView.setImageBitmap(blurredBitmap);
        } else {
            backgroundView.setImageResource(option.getValue());
        }
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
