package mosaic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.mosaic.MosaicView;

import app.editor.ui.EditorDialog;
import app.editor.ui.SeekBarChangeHandler;
import app.util.gl.BackgroundTask;

/**
 * The mosaic tool of the photo editor: the photo under a mosaic copy, an eraser and a brush with a
 * size bar. Save renders the result (BackgroundTask, default branch) and hands it to the editor
 * (id 6); close leaves the photo as it was.
 */
public class MosaicRenderDialog extends DialogFragment {
    public Bitmap originalBitmap;
    public Bitmap mosaicBitmap;
    public EditorDialog editListener;
    public MosaicView mosaicView;
    public View loadingView;
    public SeekBar seekBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_mosaic, container, false);
        mosaicView = (MosaicView) view.findViewById(R.id.mosaicView);
        loadingView = view.findViewById(R.id.loadingView);
        seekBar = (SeekBar) view.findViewById(R.id.seekbarBrushSize);
        mosaicView.setImages(originalBitmap, mosaicBitmap);
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, 4));
        view.findViewById(R.id.tabShape).setOnClickListener(v -> mosaicView.brushMode = false);
        view.findViewById(R.id.tabBrush).setOnClickListener(v -> mosaicView.brushMode = true);
        view.findViewById(R.id.imgClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.imgSave).setOnClickListener(v -> new BackgroundTask(this, 6).execute(new Void[0]));
        return view;
    }

    public void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
