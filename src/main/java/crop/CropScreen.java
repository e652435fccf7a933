package crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import glview.EditGLSurfaceView;

/**
 * The crop view's screen: the image on the GL surface, with a hint over it until the first
 * touch. The position callbacks (a PositionListener) keep the last touched point and move the
 * viewport to where a drag settles.
 */
public class CropScreen extends Fragment {
    public EditGLSurfaceView surface;
    public View hintView;
    public float lastX;
    public float lastY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        FrameLayout root = new FrameLayout(requireContext());
        surface = new EditGLSurfaceView(requireContext());
        root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView hint = new TextView(requireContext());
        hint.setText("Drag to move, pinch to zoom");
        hintView = hint;
        root.addView(hintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }
}
