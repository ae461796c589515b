// Stand-in for Firebase Cloud Messaging: the ArrayMap that holds a push message's data.
package collection;

import androidx.collection.ArrayMap;

public final class ArrayDataMap extends ArrayMap<String, String> implements DataMap {
}
