// Compile stub for a kotlinx.serialization internal (buildSerialDescriptor) named by app.core.ActionRunner's library branch.
package serialization;

import actions.BuilderAction;
import descriptors.Descriptor;
import encoding.EnumValuesDescriptor;

public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    public static Descriptor build(String serialName, Object kind, Descriptor[] typeParameters, BuilderAction builder) {
        EnumValuesDescriptor descriptor = new EnumValuesDescriptor(serialName, 0);
        builder.build(descriptor);
        return descriptor;
    }
}
