// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package Z1;

public class e_2 {
    public e_2(String name, java.util.List columns, boolean unique) {
    }
}
