/*
 * Bottom sheet that shows a three-column grid of drawable resource ids. onCreateView inflates the
 * layout, fills items with resource ids, then attaches an ItemAdapter in mode 1, which reads items
 * and binds each id to an image row whose click opens a TypographyDialog.
 */
package app.gallery.quotes;

import app.databinding.RecyclerRowBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;

import util.PathUtils;

public class DrawableSheetDialog extends BottomSheetDialogFragment {
    /**
     * Read by TypoViewHolder and handed to the TypographyDialog it opens; not assigned in this
     * class.
     */
    public QuotesActivity activity;
    public RecyclerRowBinding binding;
    /**
     * Resource ids as boxed Integers; null until onCreateView runs, which ItemAdapter counts as
     * zero rows.
     */
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerRowBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_typp_graphy_bottom_sheet_dialog, container, false);

        ArrayList list = new ArrayList();
        // Each call hands four resource ids and the target list to PathUtils.addDrawables.
        PathUtils.addDrawables(2131231718, list, 2131231729, 2131231736, 2131231747);
        PathUtils.addDrawables(2131231758, list, 2131231761, 2131231762, 2131231763);
        PathUtils.addDrawables(2131231764, list, 2131231719, 2131231720, 2131231721);
        PathUtils.addDrawables(2131231722, list, 2131231723, 2131231724, 2131231725);
        PathUtils.addDrawables(2131231726, list, 2131231727, 2131231728, 2131231730);
        PathUtils.addDrawables(2131231731, list, 2131231732, 2131231733, 2131231734);
        PathUtils.addDrawables(2131231735, list, 2131231737, 2131231738, 2131231739);
        PathUtils.addDrawables(2131231740, list, 2131231741, 2131231742, 2131231743);
        PathUtils.addDrawables(2131231744, list, 2131231745, 2131231746, 2131231748);
        PathUtils.addDrawables(2131231749, list, 2131231750, 2131231751, 2131231752);
        PathUtils.addDrawables(2131231753, list, 2131231754, 2131231755, 2131231756);

        // The last three ids are added one at a time.
        list.add(2131231757);
        list.add(2131231759);
        list.add(2131231760);

        items = list;
        binding.list.setHasFixedSize(true);
        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // items must be assigned before the adapter is attached, since mode 1 sizes and binds its
        // rows from it.
        binding.list.setAdapter(new ItemAdapter(this, 1));
        return binding.getRoot();
    }
}
