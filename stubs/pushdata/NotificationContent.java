// Compile stand-in for a library-internal type that only AppUtils.buildNotification names (app/utils/AppUtils.kt; nothing calls it); it holds just the members used there.
package pushdata;

import java.util.List;

public class NotificationContent {
    public List<Entry> entries;

    public String iconColor() {
        return null;
    }

    public static class Entry {
        public int id;
    }
}
