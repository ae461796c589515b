// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package Z1;

public class f_2 {
    public f_2(String name, java.util.Map columns, java.util.Set foreignKeys, java.util.Set indices) {
    }

    public static f_2 a(c2.b_2 database, String tableName) {
        return null;
    }
}
