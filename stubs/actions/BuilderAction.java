// Compile stub for a kotlinx.serialization internal (the element builder lambda of an enum descriptor) named by
// app.core.ActionRunner's library branch: it adds one element per enum constant.
package actions;

import encoding.EnumValuesDescriptor;
import encoding.EnumValuesSerializer;

public final class BuilderAction {
    public final EnumValuesSerializer serializer;
    public final int kind;

    public BuilderAction(EnumValuesSerializer serializer, int kind) {
        this.serializer = serializer;
        this.kind = kind;
    }

    public void build(EnumValuesDescriptor descriptor) {
        for (Enum value : (Enum[]) serializer.values) {
            descriptor.addElement(value.name(), false);
        }
    }
}
