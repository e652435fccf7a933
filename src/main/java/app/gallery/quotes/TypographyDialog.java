/*
 * Frameless dialog that previews a chosen drawable and lets the user pick a tint for it. The
 * opener sets imageResId and activity before show; onCreateView decodes that resource into the
 * right image, fills colors with hex strings and binds a horizontal ItemAdapter in mode 0, whose
 * ColorViewHolder rows write selectedColor and tint the preview. The id survives recreation
 * through the saved instance state.
 */
package app.gallery.quotes;

import app.databinding.DualImageRowBinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;

import lists.ListUtils;

public class TypographyDialog extends DialogFragment {
    public QuotesActivity activity;
    public ArrayList colors;
    public DualImageRowBinding binding;
    public String selectedColor = null;
    /**
     * -1 until set by the opener or restored from the saved state.
     */
    public int imageResId = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation: the id comes back from the bundle and the activity from the host,
        // since a recreated fragment is a new instance without the opener's fields.
        if (savedInstanceState != null) {
            imageResId = savedInstanceState.getInt("imageResId", imageResId);
            activity = (QuotesActivity) requireActivity();
        }
        // Style 2 is DialogFragment.STYLE_NO_FRAME, paired with a Holo light dialog theme.
        setStyle(2, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageResId", imageResId);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = (DualImageRowBinding) DataBindingUtil.inflate(inflater, R.layout.item_color_dialog, container, false);

        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), imageResId);

        RecyclerView recyclerView = binding.list;
        // Orientation 0 is horizontal and not reversed, giving a single row of swatches.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        binding.list.setAdapter(new ItemAdapter(this, 0));
        binding.right_image.setImageBitmap(bitmap);

        ArrayList list = new ArrayList();
        list.add("#6C29CA");
        list.add("#E53935");
        list.add("#FFCDFA");
        ListUtils.addAll(list, "#FFB300", "#00ACC1", "#FDD835", "#00897B");
        ListUtils.addAll(list, "#54EADA", "#BAE51E", "#1EE578", "#E51ED1");
        colors = list;
        // Attached again after colors is assigned, so the new adapter counts the filled list.
        binding.list.setAdapter(new ItemAdapter(this, 0));
        binding.header.image.setOnClickListener(new DismissClickListener(this));
        binding.header.label.setText("Typography");
        binding.left_image.setOnClickListener(new ApplyImageClickListener(this));
        return binding.getRoot();
    }
}
