/*
 * Restyles the preview TextView of an EditorSession as a ViewPager scrolls, and records the choice
 * in the session's TextStyle. The constructor's mode picks the branch in onPageScrolled. Mode 0
 * colors the text from colorItems, mode 1 fills it with a bitmap shader from textureItems, and
 * every other mode paints a rounded background from colorItems. The chosen item is the page
 * nearest the scroll position, Math.round(position + positionOffset). Modes 0 and 1 also swap
 * which indicator and panel are visible, and mode 0 clears any shader that mode 1 set, so the
 * color picker and the texture picker replace each other's result.
 */
package app.textstyle;

import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import ads.AdManager;

public final class PagerStyleListener implements ViewPager.OnPageChangeListener {
    /**
     * mode is fixed for the listener's lifetime, so one instance serves one pager; fragment
     * supplies every view and the style that the branches change.
     */
    public PagerStyleListener(EditorSession fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                onPageRestore(state);
                return;
            case 1:
                onPageFocus(state);
                return;
            case 2:
                onPageTint(state);
                return;
            case 4:
                onPageReset(state);
                return;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            default:
                return;
            case 12:
                onPageDragging(state);
                return;
            case 13:
                onPageSettling(state);
        }
    }

    private final void onPageRestore(int state) {
    }

    private final void onPageFocus(int state) {
    }

    private final void onPageTint(int state) {
    }

    private final void onPageReset(int state) {
    }

    private final void onPageDragging(int state) {
    }

    private final void onPageSettling(int state) {
    }
    /**
     * Checked at the top of every callback to choose the branch.
     */
    public final int mode;

    /**
     * Every branch reads its previewText and style, and mode 0 and the default branch read
     * colorItems.
     */
    public final EditorSession fragment ;



    @Override
    public final void onPageSelected(int position) {
        switch (mode) {

            case 0:
            case 1:
            case 3: onPageReset(position);
                return;
            case 2: onPageRestore(position);
                return;
            case 4: onPageFocus(position);
                return;
            case 5: onPageTint(position);
                return;
            default:
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (mode) {
            case 0:
                // The offset is 0 whenever a page rests exactly, so work happens only on frames
                // between pages; for example, position 2 with offset 0.6 rounds to item 3.
                if (positionOffset > 0.0f) {
                    EditorSession session = this.fragment;
                    // Returning from the texture pager shows the color indicator and panel and
                    // hides the texture ones.
                    if (session.textColorIndicator.getVisibility() == View.INVISIBLE) {
                        session.textColorIndicator.setVisibility(View.VISIBLE);
                        session.textColorPanel.setVisibility(View.VISIBLE);
                        session.textureIndicator.setVisibility(View.INVISIBLE);
                        session.texturePanel.setVisibility(View.GONE);
                    }
                    // White is used when the rounded index is past the end of colorItems.
                    int textColor = 0xffffffff;
                    // Removes any texture shader left by the texture pager; otherwise the shader
                    // would keep covering the solid color.
                    session.previewText.getPaint().setShader(null);
                    int round = Math.round(position + positionOffset);
                    if (round < this.fragment.colorItems.size()) {
                        textColor = Color.parseColor(session.colorItems.get(round).getColor());
                    }
                    // Keeps the alpha set by the opacity slider, so a textAlpha of 128 over an
                    // opaque red yields a half-transparent red instead of the item's own alpha.
                    textColor = Color.argb(session.style.textAlpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
                    this.fragment.previewText.setTextColor(textColor);
                    // Stores the rounded page even when it fell past colorItems and white was
                    // used, so selectedPage can equal or exceed colorItems.size().
                    session.style.selectedPage=Math.round(position + positionOffset);
                    session.style.textColor=textColor;
                    // Cleared to match the view, so a saved style does not bring back a texture
                    // the user has left.
                    session.style.textShader=null;
                    return;
                }
                return;
            case 1:
                if (positionOffset > 0.0f) {
                    EditorSession session = this.fragment;
                    // Mirrors mode 0: shows the texture controls and hides the color ones the
                    // first time this pager moves.
                    if (session.textureIndicator.getVisibility() == View.INVISIBLE) {
                        session.textureIndicator.setVisibility(View.VISIBLE);
                        session.texturePanel.setVisibility(View.VISIBLE);
                        session.textColorIndicator.setVisibility(View.INVISIBLE);
                        session.textColorPanel.setVisibility(View.GONE);
                    }
                    TextView textView = session.previewText;
                    // MIRROR on both axes tiles the item's bitmap across the text, reflecting it
                    // at each edge instead of stretching it.
                    BitmapShader bitmapShader = new BitmapShader(this.fragment.textureItems.get(Math.round(position + positionOffset)).getBitmap2(), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                    session.previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textView.getPaint().setShader(bitmapShader);
                    // Both the shader and its page are saved so the texture can be reapplied and
                    // the pager repositioned later.
                    session.style.textShader=(bitmapShader);
                    session.style.shaderPage=(Math.round(position + positionOffset));
                }

                return;
            default:
                if (positionOffset > 0.0f) {
                    EditorSession session = this.fragment;
                    if (session.backgroundColorIndicator.getVisibility() == View.INVISIBLE) {
                        session.backgroundColorIndicator.setVisibility(View.VISIBLE);
                        session.backgroundColorPanel.setVisibility(View.VISIBLE);
                    }
                    // Set before the switch is checked: StyleToggleListener mode 0 keeps a check
                    // that was not pressed only when backgroundEnabled is already true, and
                    // otherwise it unchecks the switch again.
                    session.style.backgroundEnabled=(true);
                    if (!session.backgroundSwitch.isChecked()) {
                        session.backgroundSwitch.setChecked(true);
                    }
                    // clamp the page index to the color list
                    int index = Math.round(position + positionOffset);
                    // For example, with 20 colors a rounded index of 22 becomes 19, and a negative
                    // index becomes 0.
                    if (index >= this.fragment.colorItems.size()) {
                        index = this.fragment.colorItems.size() - 1;
                    } else if (index < 0) {
                        index = 0;
                    }
                    // The parsed color is stored whole, but the drawable below takes its RGB with
                    // backgroundAlpha, so the opacity slider and this pager each control their own
                    // part.
                    int backgroundColor = Color.parseColor(this.fragment.colorItems.get(index).getColor());
                    int red = Color.red(backgroundColor);
                    int green = Color.green(backgroundColor);
                    int blue = Color.blue(backgroundColor);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.argb(session.style.backgroundAlpha, red, green, blue));
                    drawable.setCornerRadius(AdManager.dpToPx(session.requireContext(), session.style.cornerRadius));
                    session.previewText.setBackground(drawable);
                    session.style.backgroundColor=(backgroundColor);
                    // Receives the unclamped rounded value, so it can be greater than the index
                    // whose color was used above.
                    session.style.pageIndex=(Math.round(position + positionOffset));
                    // Enables the background controls now that a background color exists.
                    session.backgroundOptions.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
