/*
 * Holds shared static drawing state: a 20 by 20 int grid, one anti-aliased fill-and-stroke Paint,
 * one Random, and a cell size that the static block fixes at 21, since 22.0f minus 1.0f truncates
 * to 21.
 */
package app.board;

import android.graphics.Paint;

import java.lang.reflect.Array;
import java.util.Random;

public abstract class BoardDefaults {
    public static final int cellSize;
    public static final Paint paint;
    public static int[][] grid = (int[][]) Array.newInstance((Class<?>) int.class, 20, 20);
    public static final Random random = new Random();

    static {
        Paint boardPaint = new Paint();
        paint = boardPaint;
        cellSize = (int) (22.0f - 1.0f);
        boardPaint.setColor(-16777216);
        boardPaint.setAntiAlias(true);
        boardPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }
}
