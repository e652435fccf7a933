package com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage layout: areaCount cells in rows of at most columns cells (the last row may hold
 * fewer, each wider), separated by padding pixels inside the outer bounds. Without a column count
 * two cells stand side by side, three or four make two columns and more make three.
 */
public final class PuzzleLayout {
    private final List<Area> areas = new ArrayList<>();
    public final int columns;
    public float padding;

    public PuzzleLayout(int areaCount) {
        this(areaCount, areaCount <= 2 ? areaCount : (areaCount <= 4 ? 2 : 3));
    }

    public PuzzleLayout(int areaCount, int columns) {
        for (int i = 0; i < areaCount; i++) {
            areas.add(new Area());
        }
        this.columns = columns;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public Area getArea(int index) {
        return areas.get(index);
    }

    public void setOuterBounds(RectF outer) {
        int count = areas.size();
        if (count == 0) {
            return;
        }
        int rows = (count + columns - 1) / columns;
        float rowHeight = outer.height() / rows;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = row == rows - 1 ? count - row * columns : columns;
            float cellWidth = outer.width() / inRow;
            int column = i - row * columns;
            float left = outer.left + column * cellWidth;
            float top = outer.top + row * rowHeight;
            areas.get(i).bounds.set(left + padding, top + padding, left + cellWidth - padding, top + rowHeight - padding);
        }
    }
}
