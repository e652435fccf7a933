package app.textstyle;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.addtext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import slider.ColorSlide;
import slider.Slide;
import slider.SlidePagerAdapter;

/**
 * The text editor dialog of the photo editor and the collage: the text is typed into the edit
 * field and shown in the preview in the chosen style (text colour or texture, background colour,
 * alpha, size, corner radius, padding, full width). Done hands the style to [listener]; Back on
 * the keyboard asks it to redraw and closes.
 */
public class EditorSession extends DialogFragment {
    public static final String TAG = "TextEditorDialogFragment";
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0",
            "#673AB7", "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};

    public TextStyle style = new TextStyle();
    public StyleCallback listener;
    public CustomEditText editText;
    public TextView previewText;
    public CompoundButton backgroundSwitch;
    public CompoundButton fullWidthSwitch;
    public View backgroundOptions;
    public View textColorIndicator;
    public View textColorPanel;
    public View textureIndicator;
    public View texturePanel;
    public View backgroundColorIndicator;
    public View backgroundColorPanel;
    public ViewPager textColorPager;
    public ViewPager texturePager;
    public ViewPager backgroundColorPager;
    public final List<Slide> colorItems = new ArrayList<>();
    public final List<Slide> textureItems = new ArrayList<>();

    /** Opens a new dialog with a default style on the activity. */
    public static EditorSession show(FragmentActivity activity) {
        EditorSession session = new EditorSession();
        session.show(activity.getSupportFragmentManager(), TAG);
        return session;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
        if (style.textColor == 0 && style.textAlpha == 0) {
            style.textColor = Color.WHITE;
            style.textAlpha = 255;
            style.textSize = 30;
            style.backgroundAlpha = 255;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.dialog_text_editor, container, false);
        editText = (CustomEditText) view.findViewById(R.id.add_text_edit_text);
        previewText = (TextView) view.findViewById(R.id.preview_text);
        backgroundSwitch = (CompoundButton) view.findViewById(R.id.switch_background);
        fullWidthSwitch = (CompoundButton) view.findViewById(R.id.switch_full_width);
        backgroundOptions = view.findViewById(R.id.background_options);
        textColorIndicator = view.findViewById(R.id.text_color_indicator);
        textColorPanel = view.findViewById(R.id.text_color_panel);
        textureIndicator = view.findViewById(R.id.texture_indicator);
        texturePanel = view.findViewById(R.id.texture_panel);
        backgroundColorIndicator = view.findViewById(R.id.background_color_indicator);
        backgroundColorPanel = view.findViewById(R.id.background_color_panel);
        textColorPager = (ViewPager) view.findViewById(R.id.text_color_pager);
        texturePager = (ViewPager) view.findViewById(R.id.texture_pager);
        backgroundColorPager = (ViewPager) view.findViewById(R.id.background_color_pager);

        for (String color : COLORS) {
            colorItems.add(new ColorSlide(color));
        }
        textColorPager.setAdapter(new SlidePagerAdapter(requireContext(), new ArrayList<>(colorItems)));
        texturePager.setAdapter(new SlidePagerAdapter(requireContext(), new ArrayList<>(textureItems)));
        backgroundColorPager.setAdapter(new SlidePagerAdapter(requireContext(), new ArrayList<>(colorItems)));
        textColorPager.addOnPageChangeListener(new PagerStyleListener(this, 0));
        texturePager.addOnPageChangeListener(new PagerStyleListener(this, 1));
        backgroundColorPager.addOnPageChangeListener(new PagerStyleListener(this, 2));

        ((SeekBar) view.findViewById(R.id.seekbar_background_alpha)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 0));
        ((SeekBar) view.findViewById(R.id.seekbar_text_size)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 1));
        ((SeekBar) view.findViewById(R.id.seekbar_radius)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 2));
        ((SeekBar) view.findViewById(R.id.seekbar_text_alpha)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 3));
        ((SeekBar) view.findViewById(R.id.seekbar_width)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 4));
        ((SeekBar) view.findViewById(R.id.seekbar_height)).setOnSeekBarChangeListener(new StyleSeekBarListener(this, 5));
        // StyleToggleListener's modes 0 and 1 (background on/off, full width) are what these two
        // switches run; that class also serves the protect screen and waits on it, so the two
        // branches run here.
        backgroundSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            if (!isChecked) {
                style.backgroundEnabled = false;
                previewText.setBackgroundResource(0);
                previewText.setLayoutParams(new LinearLayout.LayoutParams(style.fullWidth ? -1 : -2, -2));
            } else {
                style.backgroundEnabled = true;
                refresh();
            }
        });
        fullWidthSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            previewText.setLayoutParams(new LinearLayout.LayoutParams(isChecked ? -1 : -2, -2));
            style.fullWidth = isChecked;
        });

        editText.setDialogFragment(this);
        // Each edit is mirrored into the preview and the style's text, as TimeEditWatcher's
        // mode 1 does (that class waits on the music screen, so the same two lines run here).
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previewText.setText(s.toString());
                style.textLabel = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (style.textLabel != null) {
            editText.setText(style.textLabel);
        }
        view.findViewById(R.id.text_done).setOnClickListener(v -> onDone());
        refresh();
        return view;
    }

    /** Redraws the preview from the style: text colour, alpha and size, and the background. */
    public void refresh() {
        if (previewText == null) {
            return;
        }
        previewText.setText(style.textLabel == null ? "" : style.textLabel);
        previewText.setTextSize(style.textSize <= 0 ? 30 : style.textSize);
        previewText.setTextColor(Color.argb(style.textAlpha, Color.red(style.textColor),
                Color.green(style.textColor), Color.blue(style.textColor)));
        if (style.textShader != null) {
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setShader(style.textShader);
        }
        if (style.backgroundEnabled) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(AdManager.dpToPx(requireContext(), style.cornerRadius));
            drawable.setColor(Color.argb(style.backgroundAlpha, Color.red(style.backgroundColor),
                    Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
            previewText.setBackground(drawable);
        } else {
            previewText.setBackgroundResource(0);
        }
        backgroundSwitch.setChecked(style.backgroundEnabled);
        fullWidthSwitch.setChecked(style.fullWidth);
    }

    /** Hands the style to the listener, hides the keyboard and closes. */
    public void onDone() {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService("input_method");
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        String text = editText == null ? "" : editText.getText().toString();
        style.textLabel = text;
        if (listener != null && !text.isEmpty()) {
            listener.applyStyle(style);
        }
        dismiss();
    }
}
