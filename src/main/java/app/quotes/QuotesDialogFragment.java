package app.quotes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.RecyclerPairBinding;
import app.photo.task.Preconditions;

/**
 * The quote picker of the quotes maker: the categories across the top (QuoteListAdapter 0; a tap
 * loads that category's quotes, QuoteViewHolder) and the quotes of the chosen one below
 * (QuoteListAdapter 1; a tap puts the quote on the card, QuoteViewHolder2).
 */
public class QuotesDialogFragment extends DialogFragment {
    /** The category last chosen, shared by every dialog so it opens where the user left it. */
    public static int selectedPosition;

    public QuotesActivity activity;
    public RecyclerPairBinding binding;
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList(
            "Love", "Inspiration", "Courage", "Life", "Friendship", "Wit", "Happiness", "Success",
            "Balance", "Wisdom", "Aim", "Fear", "Learning", "Loneliness", "Loyalty", "Luck", "Mind",
            "Mission", "Nobility", "Morning", "Trust", "Thinking", "Attitude", "Vision", "Anger",
            "Positive", "Time", "Wife", "Work", "Smile"));
    public ArrayList<String> quotes;
    public int selectedTextColor = Color.WHITE;
    public int normalTextColor = Color.BLACK;
    public int selectedBackground = R.drawable.music;
    public int normalBackground = R.drawable.video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes, container, false);
        quotes = Preconditions.firstCategoryQuotes();
        binding.header.label.setText(R.string.quotes_pick);
        binding.header.image.setOnClickListener(new QuotesDismissClickListener(this));
        binding.list_top.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list_top.setAdapter(new QuoteListAdapter(this, 0));
        binding.list_bottom.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.list_bottom.setAdapter(new QuoteListAdapter(this, 1));
        return binding.getRoot();
    }
}
