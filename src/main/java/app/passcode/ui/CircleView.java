/*
 * Draws a single filled circle in the current color. The circle is centered in the view's padded
 * content area and sized to fit its shorter side.
 */
package app.passcode.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class CircleView extends View {

    public Paint paint;

    public int color;

    public int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // width and height here are half the content size. For example, a view 120 wide with 10 px
        // padding on each side gives 50, so the center x is 60. If the content is taller than it
        // is wide, the radius is also 50.
        double width = ((double) ((getWidth() - getPaddingLeft()) - getPaddingRight())) * 0.5d;
        double height = ((double) ((getHeight() - getPaddingTop()) - getPaddingBottom())) * 0.5d;
        int paddingLeft = (int) (width + ((double) getPaddingLeft()));
        int paddingTop = (int) (height + ((double) getPaddingTop()));
        int min = (int) Math.min(width, height);
        this.paint.setColor(this.color);
        canvas.drawCircle((float) paddingLeft, (float) paddingTop, (float) min, this.paint);
    }

    /**
     * invalidate schedules a redraw, so the new color appears on the next onDraw.
     */
    public void setColor(int i) {
        this.color = i;
        invalidate();
    }

    public CircleView(Context context) {
        super(context);
    }
}
