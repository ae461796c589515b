// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package X1;

public class q_2 {
    public q_2(boolean isValid, String expectedFoundMsg) {
    }
}
