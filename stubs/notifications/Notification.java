// Compile stand-in for a library-internal type that only AppUtils.buildNotification names (app/utils/AppUtils.kt; nothing calls it); it holds just the members used there.
package notifications;

public class Notification {
}
