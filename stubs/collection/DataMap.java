// Stand-in for Firebase Cloud Messaging: the data map of a push message, under the name MessagingService uses.
package collection;

import java.util.Map;

public interface DataMap extends Map<String, String> {
}
