// Compile stub for a kotlinx.serialization internal (SerialDescriptor) that the merged app.core.ActionRunner names in its
// library branches (kind 7 and the default: enum descriptors); the app never builds them.
package descriptors;

public interface Descriptor {
    String getSerialName();
}
