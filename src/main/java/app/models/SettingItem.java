package app.models;

/**
 * One row of the settings list. Rows without an icon are the banner, headers and footer; checked
 * shows the row's tick.
 */
public final class SettingItem {
    public final Integer icon;
    public final String title;
    public final String subtitle;
    public boolean checked;

    public SettingItem(Integer icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
