// Compile stand-in for a library-internal type that only AppUtils.buildNotification names (app/utils/AppUtils.kt; nothing calls it); it holds just the members used there.
package notifications;

public class NotificationBuilder {
    public int defaultIcon;
    public int bgColor;
    public int ledColor;

    public void setIconColor(String iconColor) {
    }

    public void setRequestCode(int requestCode) {
    }

    public void applyDefaults() {
    }

    public Notification build() {
        return new Notification();
    }
}
