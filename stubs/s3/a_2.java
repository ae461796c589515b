// Compile stand-in for a library-internal type that only a library role of app/editor/brush/SchemaHelper.kt names (no app code uses that role); it holds just the members SchemaHelper uses.
package s3;

public interface a_2 {
    i3.E_2 i(i3.E_2 resource, g3.m_2 options);
}
