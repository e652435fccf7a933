package app.puzzle.menu;

/** A row of the tool menu (ImageTextViewHolder): its picture, its name and the tool it picks. */
public final class ToolItem {
    public final int iconRes;
    public final String title;
    public final int toolId;

    public ToolItem(int iconRes, String title, int toolId) {
        this.iconRes = iconRes;
        this.title = title;
        this.toolId = toolId;
    }
}
