// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package c2;

public interface b_2 {
    void d(String sql);
}
