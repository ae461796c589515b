// Compile stub for a DataStore-preferences internal (androidx.datastore) that the merged app.core.ActionRunner names in its
// library branch (kind 1, the preferences file of a named store); the app never builds that branch.
package preferences;

public class StoreSpec {
    /** The store's name; its file is datastore/<name>.preferences_pb. */
    public final String name;

    public StoreSpec(String name) {
        this.name = name;
    }
}
