// Compile stub for a kotlinx.serialization internal (EnumDescriptor) named by app.core.ActionRunner's library branch.
package encoding;

import java.util.ArrayList;
import java.util.List;

import descriptors.Descriptor;

public class EnumValuesDescriptor implements Descriptor {
    public final String serialName;
    public final List<String> elementNames;

    public EnumValuesDescriptor(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.elementNames = new ArrayList<>(elementsCount);
    }

    /**
     * The optional flag is dropped, unlike kotlinx.serialization's generated descriptor, which
     * records it for isElementOptional.
     */
    public void addElement(String name, boolean optional) {
        elementNames.add(name);
    }

    @Override
    public String getSerialName() {
        return serialName;
    }
}
