package tools;

/**
 * The tool strip entry as the editor builds it; "locked" is the adapter's lock badge flag.
 */
public class ToolItem extends app.model.ToolItem {

    public ToolItem(String title, int iconRes, boolean locked) {
        super(title, iconRes, locked);
    }

    public boolean getLocked() {
        return showBadge;
    }

    public void setLocked(boolean locked) {
        showBadge = locked;
    }
}
