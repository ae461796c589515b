package app.model;

/**
 * One entry of the editor's tool strip: its title, icon and whether its lock badge shows.
 */
public class ToolItem {
    public String title;
    public int iconRes;
    public boolean showBadge;

    public ToolItem(String title, int iconRes, boolean showBadge) {
        this.title = title;
        this.iconRes = iconRes;
        this.showBadge = showBadge;
    }
}
