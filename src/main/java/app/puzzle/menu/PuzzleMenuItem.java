package app.puzzle.menu;

/**
 * A row of the collage's piece menu (PuzzleMenuViewHolder): its picture, its name and its action
 * type (PuzzleMenuClickListener: 5 filter, 7 crop, 20 rotate, 21 and 22 mirror, 23 replace).
 */
public final class PuzzleMenuItem {
    public final int iconRes;
    public final String title;
    public final int type;

    public PuzzleMenuItem(int iconRes, String title, int type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }
}
