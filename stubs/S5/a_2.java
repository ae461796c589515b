// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package S5;

public class a_2 {
    public a_2(int value, d_2 mode) {
    }
}
