/*
 * Maps a seek bar's progress onto one property of an EditorSession's preview text and its
 * TextStyle, with the constructor's mode choosing the property. Mode 0 sets background alpha and
 * mode 3 sets text alpha, both from the inverted value 255 − progress. Mode 1 sets the text size
 * with a floor of 15, mode 2 the corner radius, mode 4 the left and right padding, and every other
 * mode the top and bottom padding. Background changes rebuild a GradientDrawable from the stored
 * color, alpha and radius only while backgroundEnabled is true. The new value is saved to the
 * style either way, so a background turned on later picks it up.
 */
package app.textstyle;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import ads.AdManager;

public final class StyleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public StyleSeekBarListener(EditorSession editorActivity, int mode) {
        this.mode=mode;
        this.fragment = editorActivity;
    }


    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: resetLayout(seekBar);
                return;
            case 1: resetFullWidth(seekBar);
                return;
            case 2: resetTextAlpha(seekBar);
                return;
            case 3: resetFont(seekBar);
                return;
            case 4: resetSpacing(seekBar);
                return;
            case 5: resetShadow(seekBar);
                return;
            case 6: resetCornerRadius(seekBar);
                return;
            case 7: resetBackground(seekBar);
                return;
            case 8: resetTextColor(seekBar);
                return;
            case 9: resetTextSize(seekBar);
                return;
            case 10: resetPadding(seekBar);
                return;
            case 11: resetOpacity(seekBar);
            default:
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
            case 1 :
            case 2 :
            case 3 :
            case 4 :
            case 5 :
            case 6 :
            case 7 :
            case 8 :
            case 9 :
            case 10: resetLayout(seekBar);
                return;
            default:
                return;
        }
    }

    private final void resetLayout(SeekBar seekBar) {
    }

    private final void resetFullWidth(SeekBar seekBar) {
    }

    private final void resetTextAlpha(SeekBar seekBar) {
    }

    private final void resetFont(SeekBar seekBar) {
    }

    private final void resetSpacing(SeekBar seekBar) {
    }

    private final void resetShadow(SeekBar seekBar) {
    }

    private final void resetCornerRadius(SeekBar seekBar) {
    }

    private final void resetBackground(SeekBar seekBar) {
    }

    private final void resetTextColor(SeekBar seekBar) {
    }

    private final void resetTextSize(SeekBar seekBar) {
    }

    private final void resetPadding(SeekBar seekBar) {
    }

    private final void resetOpacity(SeekBar seekBar) {
    }

    public final EditorSession fragment;
    public final int mode;



    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: {
                // Inverted so that a progress of 0 is fully opaque; a progress of 55 gives an
                // alpha of 200.
                int alpha = 255 - progress;
                final EditorSession editorActivity = this.fragment;
                editorActivity.style.backgroundAlpha = alpha;
                // With the background off, the alpha is only stored; the background pager and
                // refresh use it later.
                if (editorActivity.style.backgroundEnabled) {
                    int red = Color.red(editorActivity.style.backgroundColor);
                    int green = Color.green(editorActivity.style.backgroundColor);
                    int blue = Color.blue(editorActivity.style.backgroundColor);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.argb(editorActivity.style.backgroundAlpha, red, green, blue));
                    drawable.setCornerRadius(AdManager.dpToPx(editorActivity.requireContext(), editorActivity.style.cornerRadius));
                    editorActivity.previewText.setBackground(drawable);
                }

                return;
            }
            case 1: {
                // Clamped so the text cannot shrink to nothing; a progress of 10 is applied and
                // saved as 15.
                if (progress < 15) {
                    progress=15;
                }
                final EditorSession editorActivity2 = this.fragment;
                // TextView.setTextSize(float) interprets the value in scaled pixels.
                editorActivity2.previewText.setTextSize((float) progress);
                editorActivity2.style.textSize = progress;
                return;
            }
            case 2: {
                TextStyle style = this.fragment.style;
                // Saved before the backgroundEnabled check, so the radius survives while the
                // background is hidden.
                style.cornerRadius=(progress);
                final EditorSession editorActivity3 = this.fragment;
                if (editorActivity3.style.backgroundEnabled) {
                    GradientDrawable drawable2 = new GradientDrawable();
                    drawable2.setCornerRadius(AdManager.dpToPx(editorActivity3.requireContext(), progress));
                    TextStyle style2 = editorActivity3.style;
                    // Rebuilt from the stored backgroundColor with the current backgroundAlpha, so
                    // changing the radius does not reset the opacity.
                    drawable2.setColor(Color.argb(style2.backgroundAlpha, Color.red(style2.backgroundColor), Color.green(editorActivity3.style.backgroundColor), Color.blue(editorActivity3.style.backgroundColor)));
                    editorActivity3.previewText.setBackground(drawable2);
                }

                return;
            }
            case 3: {
                // Same inversion as mode 0: a progress of 0 makes the text fully opaque.
                progress = 255 - progress;
                final EditorSession editorActivity4 = this.fragment;
                TextStyle style3 = editorActivity4.style;
                style3.textAlpha=(progress);
                // Only the alpha changes; the RGB comes from the stored textColor, which itself is
                // left as it was.
                editorActivity4.previewText.setTextColor(Color.argb(progress, Color.red(style3.textColor), Color.green(editorActivity4.style.textColor), Color.blue(editorActivity4.style.textColor)));
                return;
            }
            case 4:
                final EditorSession editorActivity6 = this.fragment;
                // Only the left and right sides are replaced; the current top and bottom padding
                // are read back and kept.
                editorActivity6.previewText.setPadding(AdManager.dpToPx(editorActivity6.requireContext(), progress), editorActivity6.previewText.getPaddingTop(), AdManager.dpToPx(editorActivity6.requireContext(), progress), editorActivity6.previewText.getPaddingBottom());
                editorActivity6.style.horizontalPadding=(progress);
                return;
            // Reached for mode 5 and above, and for negative modes, and changes only the top and
            // bottom padding, keeping left and right.
            default:
                final EditorSession editorActivity7 = this.fragment;
                TextView textView = editorActivity7.previewText;
                textView.setPadding(textView.getPaddingLeft(), AdManager.dpToPx(editorActivity7.requireContext(), progress), editorActivity7.previewText.getPaddingRight(), AdManager.dpToPx(editorActivity7.requireContext(), progress));
                editorActivity7.style.verticalPadding=(progress);
        }
    }
}
