// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package N0;

public class u_2 {
    public byte[] a;

    public u_2(int size) {
        a = new byte[size];
    }
}
