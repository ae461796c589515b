// Compile stand-in for a library-internal (media, datatransport, input-content) type that only a library role of app/callbacks/DispatchingCallback.kt names (no app code builds that role); it holds just the members used there.
package app.persistence;

public class SqliteEventStore implements EventStore {
    public Object wallClock;
    public EventStoreConfig config = new EventStoreConfig();

    public Object inTransaction(Object callback) {
        return 0;
    }
}
