/*
 * Dialog for styling the quote text of QuotesActivity. Every change is applied twice, to the
 * dialog's own input field and to the activity's preview, so the two match while the dialog is
 * open, and onDismiss finally copies the input text to the preview. onCreateView builds the font,
 * color and gradient lists and attaches four StyleOptionsAdapter lists, whose holders write back
 * into this fragment's fields and views. onClick toggles bold, italic, underline and case, sets
 * alignment and switches the color and gradient tabs. The bottom navigation switches panels, and
 * the seek bar sets the shadow radius.
 */
package app.quotes;

import app.databinding.EditorPanelBinding;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;
import app.util.wrapper.OptionList;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import lists.ListUtils;

public class TextStyleDialogFragment extends DialogFragment implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
   /**
    * Must be set by whoever creates the dialog before it is shown; onClick, onDismiss,
    * onProgressChanged and the holders all dereference it without a check.
    */
   public QuotesActivity activity;
   /**
    * Created in onCreateView and null before then, so no handler that touches views may run
    * earlier.
    */
   public EditorPanelBinding binding;
   /**
    * Applied as the layout's background in onCreateView.
    */
   public Drawable background;
   /**
    * Initial text for the input field. It must not be null when the view is created, because
    * isEmpty is called on it.
    */
   public String text;
   /**
    * Font file names under the assets fonts folder, read by the font list and FontViewHolder.
    */
   public ArrayList fonts;
   /**
    * Color strings shared by the text color list and the shadow color list.
    */
   public ArrayList colors;
   /**
    * OptionList entries holding two color strings for the gradient shader and a drawable resource
    * id for the swatch.
    */
   public ArrayList gradients;
   /**
    * Hex color for the input field's shadow. onCreateView resets it to black and ShadowColorHolder
    * replaces it.
    */
   public String shadowColor;
   /**
    * bold and italic are combined into a single Typeface style whenever either one is toggled.
    */
   public boolean bold = false;
   public boolean italic = false;
   /**
    * underline and uppercase track the toggle states and, like bold and italic, are reset in
    * onCreateView.
    */
   public boolean underline = false;
   public boolean uppercase = false;

   /**
    * Each branch, chosen by the clicked view's id, updates the input field, the matching button's
    * selected state and the preview together.
    */
   @Override
   public void onClick(View view) {
      Typeface typeface = null;
      QuotesActivity quotesActivity;
      TextView preview;
      String lowerText;
      String inputText;
      switch(view.getId()) {
         case 2131362065:
            // Turning italic on gives style 3 (bold italic) when bold is set, else 2 (italic);
            // turning it off gives 1 (bold) or 0 (normal). For example, with bold on and italic
            // off, one tap gives 3 and a second tap gives 1. defaultFromStyle returns the default
            // family, so an asset font picked in the font list is replaced.
            if (!this.italic) {
               typeface = Typeface.defaultFromStyle(this.bold ? 3 : 2);
               this.binding.input.setTypeface(typeface);
               this.binding.toolbar.italicButton.setSelected(true);
               this.italic = true;
               this.activity.binding.preview.setTypeface(typeface);
               break;
            } else {
               typeface = Typeface.defaultFromStyle(this.bold ? 1 : 0);
               this.binding.input.setTypeface(typeface);
               this.binding.toolbar.italicButton.setSelected(false);
               this.italic = false;
               this.activity.binding.preview.setTypeface(typeface);
               break;
            }
         case 2131362069:
            // The case toggle works on the trimmed input text and writes the result to both views,
            // so the preview takes the input's text. The original casing is not restored: "Hello
            // World" becomes "HELLO WORLD", then "hello world".
            if (!this.uppercase) {
               inputText = this.binding.input.getText().toString().trim();
               this.binding.input.setText(inputText.toUpperCase());
               this.binding.toolbar.uppercaseButton.setSelected(true);
               this.uppercase = true;
               quotesActivity = this.activity;
               lowerText = inputText.toLowerCase();
               quotesActivity.binding.preview.setText(lowerText.toUpperCase());
               break;
            } else {
               inputText = this.binding.input.getText().toString().trim();
               this.binding.input.setText(inputText.toLowerCase());
               this.binding.toolbar.uppercaseButton.setSelected(false);
               this.uppercase = false;
               quotesActivity = this.activity;
               lowerText = inputText.toLowerCase();
               quotesActivity.binding.preview.setText(lowerText.toLowerCase());
               break;
            }
         case 2131362074:
            // Works like the italic branch: bold on gives 3 when italic is set or 1 when it is
            // not; bold off gives 2 or 0.
            if (!this.bold) {
               typeface = Typeface.defaultFromStyle(this.italic ? 3 : 1);
               this.binding.input.setTypeface(typeface);
               this.binding.toolbar.boldButton.setSelected(true);
               this.bold = true;
               this.activity.binding.preview.setTypeface(typeface);
               break;
            } else {
               typeface = Typeface.defaultFromStyle(this.italic ? 2 : 0);
               this.binding.input.setTypeface(typeface);
               this.binding.toolbar.boldButton.setSelected(false);
               this.bold = false;
               this.activity.binding.preview.setTypeface(typeface);
               break;
            }
         case 2131362076:
            // Each alignment branch selects exactly one of the three alignment buttons and puts
            // the same gravity on both the input and the preview.
            this.binding.input.setGravity(Gravity.CENTER);
            this.binding.toolbar.alignCenter.setSelected(true);
            this.binding.toolbar.alignStart.setSelected(false);
            this.binding.toolbar.alignCenter.setSelected(true);
            this.binding.toolbar.alignEnd.setSelected(false);
            preview = this.activity.binding.preview;
            preview.setGravity(Gravity.CENTER);
            break;
         case 2131362081:
            // Hides the gradient list and shows the color list. The tab selection states follow
            // the same choice.
            this.binding.colors_panel.secondList.setVisibility(View.GONE);
            this.binding.colors_panel.firstList.setVisibility(View.VISIBLE);
            this.binding.colors_panel.firstButton.setSelected(true);
            this.binding.colors_panel.secondButton.setSelected(false);
            this.binding.colors_panel.firstList.bringToFront();
            break;
         case 2131362091:
            // Each time this tab is chosen, a new gradient adapter is attached in addition to the
            // one onCreateView set, so the swatches rebind from gradients.
            this.binding.colors_panel.secondList.setVisibility(View.VISIBLE);
            this.binding.colors_panel.firstList.setVisibility(View.GONE);
            this.binding.colors_panel.firstButton.setSelected(false);
            this.binding.colors_panel.secondButton.setSelected(true);
            this.binding.colors_panel.secondList.bringToFront();
            RecyclerView rec = this.binding.colors_panel.secondList;

            StyleOptionsAdapter adapter = new StyleOptionsAdapter(this, 2);
            rec.setAdapter(adapter);
            break;
         case 2131362094:
            this.binding.input.setGravity(Gravity.LEFT);
            this.binding.toolbar.alignStart.setSelected(true);
            this.binding.toolbar.alignStart.setSelected(true);
            this.binding.toolbar.alignCenter.setSelected(false);
            this.binding.toolbar.alignEnd.setSelected(false);
            preview = this.activity.binding.preview;
            preview.setGravity(Gravity.LEFT);
            break;
         case 2131362110:
            this.binding.input.setGravity(Gravity.RIGHT);
            this.binding.toolbar.alignEnd.setSelected(true);
            this.binding.toolbar.alignStart.setSelected(false);
            this.binding.toolbar.alignCenter.setSelected(false);
            this.binding.toolbar.alignEnd.setSelected(true);
            preview = this.activity.binding.preview;
            preview.setGravity(Gravity.RIGHT);
            break;
         case 2131362117:
            if (!this.underline) {
               // 8 is Paint's underline flag. Turning underline on sets the flags to exactly that
               // value; turning it off clears only that bit and keeps the others.
               this.binding.input.setPaintFlags(8);
               this.binding.toolbar.underlineButton.setSelected(true);
               this.underline = true;
               preview = this.activity.binding.preview;
               preview.setPaintFlags(8);
            } else {
               this.binding.input.setPaintFlags(this.binding.input.getPaintFlags() & ~8);
               this.binding.toolbar.underlineButton.setSelected(false);
               this.underline = false;
               preview = this.activity.binding.preview;
               preview.setPaintFlags(preview.getPaintFlags() & ~8);
            }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Style 0 is DialogFragment.STYLE_NORMAL, used here with a light theme that has no title
      // bar.
      this.setStyle(0, android.R.style.Theme_Light_NoTitleBar);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // binding must exist before any handler runs. The flags below reset on every view creation,
      // so the toggles start from off.
      this.binding = (EditorPanelBinding)DataBindingUtil.inflate(inflater, 2131558582, container, false);
      this.bold = false;
      this.italic = false;
      this.underline = false;
      this.uppercase = false;
      // Stays black until a shadow swatch is picked; onProgressChanged parses it, so it must
      // remain a valid color string.
      this.shadowColor = "#000000";
      this.fonts = androidx.work.x_2.x();
      // Each entry pairs the two colors the gradient shader uses with the drawable shown as its
      // swatch; the last entry pairs one color with itself.
      ArrayList list = new ArrayList<>();
      list.add(new OptionList(new String[]{"#ff4facfe", "#ff00f2fe"}, 2131231192));
      list.add(new OptionList(new String[]{"#ff1c92d2", "#fff2fcfe"}, 2131231200));
      list.add(new OptionList(new String[]{"#fffbc2eb", "#ffa6c1ee"}, 2131231201));
      list.add(new OptionList(new String[]{"#fffbd3e9", "#ffbb377d"}, 2131231202));
      list.add(new OptionList(new String[]{"#ffe8198b", "#ffc7eafd"}, 2131231203));
      list.add(new OptionList(new String[]{"#ff84fab0", "#ff8fd3f4"}, 2131231204));
      list.add(new OptionList(new String[]{"#ff43e97b", "#ff38f9d7"}, 2131231205));
      list.add(new OptionList(new String[]{"#fffc00ff", "#ff00dbde"}, 2131231199));
      list.add(new OptionList(new String[]{"#fffa5967", "#ffeae086"}, 2131231193));
      list.add(new OptionList(new String[]{"#fff80759", "#fff80759"}, 2131231194));
      this.gradients = list;
      this.binding.layout.setBackground(this.background);
      this.binding.adjustment_layout.label.setText("Add Text");
      this.binding.input.setText(this.text);
      // Puts the cursor after the last character, for example at 5 for "Hello"; an empty text
      // keeps the default position.
      if (!this.text.isEmpty()) {
         String currentText = this.text;
         if (currentText != null) {
            EditText input = this.binding.input;
            int length = currentText.length();
            input.setSelection(length);
         }
      }

      this.binding.adjustment_layout.layout.setBackgroundColor(this.getResources().getColor(2131099689));
      // The title reads white on the black bar.
      this.binding.adjustment_layout.label.setTextColor(Color.WHITE);
      // The bottom navigation drives onNavigationItemSelected. Both the title-bar image and the
      // preview close the dialog.
      this.binding.bottom_nav.setOnNavigationItemSelectedListener(this);
      this.binding.adjustment_layout.image.setOnClickListener(new DismissClickListener(this));
      this.binding.preview.setOnClickListener(new DialogDismissListener(this));
      // Colors are filled before any adapter of type 0 or 3 is attached, because their
      // getItemCount reads colors without a null check.
      ArrayList colors = new ArrayList<>();
      colors.add("#AEEA00");
      colors.add("#00EAB3");
      colors.add("#EFA9FF");
      ListUtils.addAll(colors, "#FF9900", "#D000FF", "#F87373", "#00897B");
      ListUtils.addAll(colors, "#7CB342", "#FDD835", "#FB8C00", "#00E5FF");
      colors.add("#74FF86");
      colors.add("#FF74DC");
      colors.add("#FACD46");
      this.colors = colors;
      this.binding.list.setHasFixedSize(true);
      RecyclerView recyclerView = this.binding.list;
      this.getContext();
      // Orientation 0 is RecyclerView's horizontal layout, not reversed; all four lists use this
      // layout.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      recyclerView = this.binding.list;
      // Type 1 makes this first list show fonts.
      StyleOptionsAdapter adapter = new StyleOptionsAdapter(this, 1);
      recyclerView.setAdapter(adapter);
      // Starting state: the colors panel is shown and the bottom bar, adjustment and stroke panels
      // are hidden; onNavigationItemSelected later switches these four flags.
      EditorPanelBinding panelBinding = this.binding;
      Boolean hidden = false;
      panelBinding.setShowBottomBar(hidden);
      this.binding.setShowAdjustment(hidden);
      this.binding.setShowStroke(hidden);
      Boolean shown = true;
      this.binding.setShowColors(shown);
      this.binding.colors_panel.firstList.setHasFixedSize(true);
      recyclerView = this.binding.colors_panel.firstList;
      this.getActivity();
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      recyclerView = this.binding.colors_panel.firstList;
      // First tab of the colors panel shows solid text colors (type 0).
      adapter = new StyleOptionsAdapter(this, 0);
      recyclerView.setAdapter(adapter);
      this.binding.colors_panel.secondList.setHasFixedSize(true);
      recyclerView = this.binding.colors_panel.secondList;
      this.getActivity();
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      recyclerView = this.binding.colors_panel.secondList;
      // Second tab shows gradients (type 2).
      adapter = new StyleOptionsAdapter(this, 2);
      recyclerView.setAdapter(adapter);
      this.binding.seek_bars.list.setHasFixedSize(true);
      recyclerView = this.binding.seek_bars.list;
      this.getActivity();
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
      recyclerView = this.binding.seek_bars.list;
      // The seek-bar panel lists shadow colors (type 3), and its seek bar sets the shadow radius
      // through onProgressChanged.
      adapter = new StyleOptionsAdapter(this, 3);
      recyclerView.setAdapter(adapter);
      this.binding.seek_bars.seekBar.setOnSeekBarChangeListener(this);
      // All nine buttons share tag 20; onClick itself tells views apart by their id.
      this.binding.colors_panel.firstButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.colors_panel.secondButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.boldButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.italicButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.underlineButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.uppercaseButton.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.alignStart.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.alignCenter.setOnClickListener(new ClickDispatcher(this, 20));
      this.binding.toolbar.alignEnd.setOnClickListener(new ClickDispatcher(this, 20));
      return this.binding.getRoot();
   }

   /**
    * However the dialog closes, the trimmed input text becomes the preview's text, so what was
    * typed in the dialog reaches the activity; the styling was already applied to the preview as
    * each option was picked.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      String inputText = this.binding.input.getText().toString().trim();
      this.activity.binding.preview.setText(inputText);
   }

   /**
    * Each known item turns one of the four panel flags on and the other three off, and an unknown
    * id changes nothing. Returning true lets the bottom navigation show the item as selected.
    */
   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {
      EditorPanelBinding panelBinding;
      Boolean hidden;
      switch(item.getItemId()) {
         case 2131361944:
            this.binding.setShowAdjustment(true);
            panelBinding = this.binding;
            hidden = false;
            panelBinding.setShowColors(hidden);
            this.binding.setShowBottomBar(hidden);
            this.binding.setShowStroke(hidden);
            break;
         case 2131362202:
            // This branch also resets the colors panel to its color tab, the same state the
            // color-tab button sets in onClick.
            panelBinding = this.binding;
            hidden = false;
            panelBinding.setShowColors(hidden);
            this.binding.setShowBottomBar(true);
            this.binding.setShowAdjustment(hidden);
            this.binding.setShowStroke(hidden);
            this.binding.colors_panel.firstList.setVisibility(View.VISIBLE);
            this.binding.colors_panel.firstButton.setSelected(true);
            this.binding.colors_panel.secondButton.setSelected(false);
            this.binding.colors_panel.secondList.setVisibility(View.GONE);
            break;
         case 2131362439:
            this.binding.setShowColors(true);
            panelBinding = this.binding;
            hidden = false;
            panelBinding.setShowBottomBar(hidden);
            this.binding.setShowAdjustment(hidden);
            this.binding.setShowStroke(hidden);
            break;
         case 2131363214:
            this.binding.setShowStroke(true);
            panelBinding = this.binding;
            hidden = false;
            panelBinding.setShowColors(hidden);
            this.binding.setShowBottomBar(hidden);
            this.binding.setShowAdjustment(hidden);
      }

      return true;
   }

   /**
    * The progress value becomes the shadow radius for both views, with no offset; progress 15
    * gives a radius of 15, and 0 removes the shadow layer. The value is also stored in
    * activity.textSize, which ShadowColorHolder reuses as the preview's radius.
    */
   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.binding.input.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      float radius = progress;
      this.binding.input.setShadowLayer(radius, 0.0F, 0.0F, Color.parseColor(this.shadowColor));
      QuotesActivity quotesActivity = this.activity;
      quotesActivity.textSize = progress;
      quotesActivity.binding.preview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // The preview's shadow color comes from activity.textColor, which ShadowColorHolder sets
      // equal to shadowColor when a shadow color is picked.
      quotesActivity.binding.preview.setShadowLayer(radius, 0.0F, 0.0F, Color.parseColor(quotesActivity.textColor));
   }

   /**
    * Nothing is needed when a touch starts or ends, because the shadow follows every progress
    * change.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
