// Compile stub for a kotlinx.serialization internal (SerialKind.ENUM) named by app.core.ActionRunner's library branch.
package descriptors;

public final class KindRegistry {
    public static final Object enumKind = "ENUM";

    private KindRegistry() {
    }
}
