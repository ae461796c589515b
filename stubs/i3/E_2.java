// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package i3;

public interface E_2 {
    Object get();

    void a();
}
