// Stand-in for a sticker-view library's text sticker (not served): the text of a TextStyle drawn
// in its colour and size.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.textstyle.TextStyle;

public class TextSticker extends Sticker {
    public final Context context;
    public TextStyle textStyle;
    public int textColor;
    public boolean selected;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextSticker(Context context, TextStyle textStyle) {
        this.context = context;
        this.textStyle = textStyle;
        this.textColor = textStyle == null ? 0xFF000000 : textStyle.textColor;
    }

    private String text() {
        return textStyle == null || textStyle.textLabel == null ? "" : textStyle.textLabel;
    }

    private Rect bounds() {
        paint.setTextSize(textStyle == null || textStyle.textSize <= 0 ? 40 : textStyle.textSize);
        Rect rect = new Rect();
        String text = text();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    @Override
    public int getWidth() {
        return Math.max(bounds().width(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(bounds().height(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = bounds();
        paint.setColor(textColor);
        paint.setAlpha(alpha);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(text(), -rect.left, -rect.top, paint);
        canvas.restore();
    }
}
