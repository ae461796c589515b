// Compile stub for a kotlinx.serialization internal (EnumSerializer) named by app.core.ActionRunner's library branches.
package encoding;

public class EnumValuesSerializer {
    /** The enum constants, in declaration order. */
    public final Object values;
    /** A descriptor given by the caller, or null to build one from the constants. */
    public Object overrideDescriptor;

    public EnumValuesSerializer(Enum[] values) {
        this.values = values;
    }
}
