// Compile stand-in for a library-internal type that only AppUtils.buildNotification names (app/utils/AppUtils.kt; nothing calls it); it holds just the members used there.
package pushdata;

public class NotificationData {
    public String reference;
    public int bgColor;
    public int ledColor;

    public Object resolveEntry(int id) {
        return null;
    }
}
